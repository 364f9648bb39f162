/*
 * Hands a click on the item icon to Unit_item_edit.showPickerDialog together with the adapter, the
 * item field, the field that follows it and the base-unit label, all captured at construction.
 */
package unnamed;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import info.zalmenia.inventory.old.Unit_item_edit;

/**
 * Icon next to the item field: picks the item from a list, then the unit field is next.
 */
public class AddItemPickerListener implements View.OnClickListener {
    public final Unit_item_edit activity;
    public final ArrayAdapter<String> adapter;
    public final AutoCompleteTextView itemInput;
    /**
     * The view passed on as the one that follows the item field; this listener itself never reads
     * or changes it.
     */
    public final TextView nextField;
    public final TextView baseUnit;

    public AddItemPickerListener(Unit_item_edit activity, ArrayAdapter<String> adapter, AutoCompleteTextView itemInput, TextView nextField, TextView baseUnit) {
        this.activity = activity;
        this.adapter = adapter;
        this.itemInput = itemInput;
        this.nextField = nextField;
        this.baseUnit = baseUnit;
    }

    @Override
    public void onClick(View v) {
        activity.showPickerDialog(adapter, itemInput, nextField, baseUnit);
    }
}
