/*
 * Forwards the icon click to Unit_item_edit.showPickerDialog. It hands over the adapter of units,
 * the unit field to fill, the value field that comes next and the base unit label. All picking
 * logic sits in the activity.
 */
package unnamed;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import info.zalmenia.inventory.old.Unit_item_edit;

/**
 * Icon next to the unit field: picks the unit from a list, then the value field is next.
 */
public class EditUnitPickerListener implements View.OnClickListener {
    public final Unit_item_edit activity;
    public final ArrayAdapter<String> adapter;
    public final AutoCompleteTextView unitInput;
    public final EditText valueInput;
    public final TextView baseUnit;

    public EditUnitPickerListener(Unit_item_edit activity, ArrayAdapter<String> adapter, AutoCompleteTextView unitInput, EditText valueInput, TextView baseUnit) {
        this.activity = activity;
        this.adapter = adapter;
        this.unitInput = unitInput;
        this.valueInput = valueInput;
        this.baseUnit = baseUnit;
    }

    @Override
    public void onClick(View v) {
        // Nothing is read from v; the listener works only on the views captured when it was built,
        // so each dialog needs its own instance.
        activity.showPickerDialog(adapter, unitInput, valueInput, baseUnit);
    }
}
