/*
 * Opens the bill editor's pick dialog with the branch list and the branch text field.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Bill_edit;

/** Picks the branch from the branch list. */
public class BranchClickListener implements View.OnClickListener {
    public final Bill_edit activity;

    public BranchClickListener(Bill_edit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The adapter supplies the choices and the text view is the one the pick dialog fills in.
        activity.showPickDialog(Bill_edit.getBranchAdapter(activity), Bill_edit.getBranchText(activity));
    }
}
