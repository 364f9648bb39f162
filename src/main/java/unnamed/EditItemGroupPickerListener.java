package unnamed;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import info.zalmenia.inventory.old.BranchList_edit;

/**
 * Icon next to the group field: picks the item group from a list.
 */
public class EditItemGroupPickerListener implements View.OnClickListener {
    public final BranchList_edit activity;
    public final ArrayAdapter<String> adapter;
    public final AutoCompleteTextView groupField;

    public EditItemGroupPickerListener(BranchList_edit activity, ArrayAdapter<String> adapter, AutoCompleteTextView groupField) {
        this.activity = activity;
        this.adapter = adapter;
        this.groupField = groupField;
    }

    @Override
    public void onClick(View v) {
        activity.showPicker(adapter, groupField);
    }
}
