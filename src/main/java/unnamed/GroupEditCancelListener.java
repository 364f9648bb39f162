/*
 * Dialog click handler for the group edit screen that does nothing when clicked; it only holds the
 * GroupList_edit activity it was given.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.old.GroupList_edit;

public class GroupEditCancelListener implements DialogInterface.OnClickListener {
    
    public final GroupList_edit activity;

    public GroupEditCancelListener(GroupList_edit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
