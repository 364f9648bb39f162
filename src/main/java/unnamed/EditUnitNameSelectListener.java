/*
 * Handles a tap on a unit suggestion in Unit_item_edit's dialog by copying the row's text into the
 * unit field and moving on to the value field.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import info.zalmenia.inventory.old.Unit_item_edit;

/**
 * Picking the unit in the edit dialog moves on to the value field.
 */
public class EditUnitNameSelectListener implements AdapterView.OnItemClickListener {
    public final Unit_item_edit activity;
    public final AutoCompleteTextView unitInput;
    public final EditText valueInput;

    public EditUnitNameSelectListener(Unit_item_edit activity, AutoCompleteTextView unitInput, EditText valueInput) {
        this.activity = activity;
        this.unitInput = unitInput;
        this.valueInput = valueInput;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter item's toString is what lands in the field, so the text shown in the list is
        // the text saved.
        unitInput.setText(parent.getItemAtPosition(position).toString());
        valueInput.requestFocus();
        // selectAll makes the next typed value replace the old one instead of being appended to
        // it.
        valueInput.selectAll();
    }
}
