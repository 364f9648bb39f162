/*
 * Reuses AddItemPickerListener in Unit_item_edit's edit dialog. The activity, the adapter of
 * choices, the item field, the field that takes focus next and the base unit label all go
 * unchanged to the superclass.
 */
package unnamed;

import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import info.zalmenia.inventory.old.Unit_item_edit;

/**
 * Icon next to the item field: picks the item from a list, then the unit field is next.
 */
public class EditItemPickerListener extends AddItemPickerListener {

    public EditItemPickerListener(Unit_item_edit activity, ArrayAdapter<String> adapter, AutoCompleteTextView itemInput, TextView nextField, TextView baseUnit) {
        super(activity, adapter, itemInput, nextField, baseUnit);
    }
}
