/*
 * On a dropdown pick, writes the entry's text into owner.itemInput and then calls
 * owner.applySelection, so applySelection already sees the new text; after that it focuses
 * owner.nextInput.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public class ItemSelectListener2 implements AdapterView.OnItemClickListener {
    public final ReportFragment owner;

    public ItemSelectListener2(ReportFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        owner.itemInput.setText(adapterView.getItemAtPosition(i).toString());
        owner.applySelection();
        // move focus to next
        owner.nextInput.requestFocus();
    }
}
