/*
 * Dialog button listener that does nothing when pressed; it only holds the GroupList_edit activity
 * it was created with.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.old.GroupList_edit;

public class GroupListClickListener implements DialogInterface.OnClickListener {
    public final GroupList_edit activity;

    public GroupListClickListener(GroupList_edit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }

}
