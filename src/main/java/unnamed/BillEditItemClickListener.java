/*
 * Dropdown item-click handler that copies the chosen entry's text into the given
 * AutoCompleteTextView.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import info.zalmenia.inventory.activity.Bill_edit;

public class BillEditItemClickListener implements AdapterView.OnItemClickListener {
    public final AutoCompleteTextView nameView;
    public final Bill_edit activity;

    public BillEditItemClickListener(Bill_edit activity, AutoCompleteTextView nameView) {
        this.activity = activity;
        this.nameView = nameView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The item comes from the parent's adapter at position, and its toString replaces whatever
        // text the field held.
        nameView.setText(parent.getItemAtPosition(position).toString());
    }
}
