package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import info.zalmenia.inventory.old.BranchList_edit;

/**
 * Picking a group in the item edit dialog puts it into the group field.
 */
public class EditItemGroupClickListener implements AdapterView.OnItemClickListener {
    public final BranchList_edit activity;
    public final AutoCompleteTextView groupField;

    public EditItemGroupClickListener(BranchList_edit activity, AutoCompleteTextView groupField) {
        this.activity = activity;
        this.groupField = groupField;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        groupField.setText(parent.getItemAtPosition(position).toString());
        groupField.dismissDropDown();
    }
}
