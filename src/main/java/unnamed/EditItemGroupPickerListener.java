/*
 * Reuses AddItemGroupPickerListener for the edit dialog. The BranchList_edit activity, the adapter
 * listing the groups and the group field are passed straight through.
 */
package unnamed;

import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import info.zalmenia.inventory.old.BranchList_edit;

/**
 * Icon next to the group field: picks the item group from a list.
 */
public class EditItemGroupPickerListener extends AddItemGroupPickerListener {

    public EditItemGroupPickerListener(BranchList_edit activity, ArrayAdapter<String> adapter, AutoCompleteTextView groupField) {
        super(activity, adapter, groupField);
    }
}
