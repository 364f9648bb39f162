/*
 * Handles a pick from the item list: the chosen text goes into the item field, the activity's
 * helper looks up that item's base unit for the label, and focus moves to the unit field.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import info.zalmenia.inventory.old.Unit_item_edit;

/**
 * Picking the item shows its base unit and moves on to the unit field.
 */
public class AddItemSelectListener implements AdapterView.OnItemClickListener {
    public final Unit_item_edit activity;
    public final AutoCompleteTextView itemInput;
    public final TextView baseUnit;
    public final AutoCompleteTextView unitInput;

    public AddItemSelectListener(Unit_item_edit activity, AutoCompleteTextView itemInput, TextView baseUnit, AutoCompleteTextView unitInput) {
        this.activity = activity;
        this.itemInput = itemInput;
        this.baseUnit = baseUnit;
        this.unitInput = unitInput;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        itemInput.setText(parent.getItemAtPosition(position).toString());
        // Reads the item field back rather than the list entry, so the lookup uses exactly the
        // text just written; it must therefore come after setText.
        baseUnit.setText(activity.helper.getBaseUnit(itemInput.getText().toString()));
        unitInput.requestFocus();
    }
}
