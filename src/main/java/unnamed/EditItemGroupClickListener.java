/*
 * Reuses AddItemGroupSelectListener for BranchList_edit's edit dialog, passing the activity and
 * the target group field unchanged; nothing is added.
 */
package unnamed;

import android.widget.AutoCompleteTextView;

import info.zalmenia.inventory.old.BranchList_edit;

/**
 * Picking a group in the item edit dialog puts it into the group field.
 */
public class EditItemGroupClickListener extends AddItemGroupSelectListener {

    public EditItemGroupClickListener(BranchList_edit activity, AutoCompleteTextView groupField) {
        super(activity, groupField);
    }
}
