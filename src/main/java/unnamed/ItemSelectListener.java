/*
 * When a suggestion is picked, copies its text into the item field, moves focus to the next field
 * and recalculates.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public class ItemSelectListener implements AdapterView.OnItemClickListener {


    public final CalcActivity owner;

    public ItemSelectListener(CalcActivity calcActivity) {
        owner=calcActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // The text is the adapter item's toString.
        owner.itemInput.setText(parent.getItemAtPosition(position).toString());
        owner.nextInput.requestFocus();
        owner.recalculate();

    }
}
