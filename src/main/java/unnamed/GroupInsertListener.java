/*
 * Save button for the add-group dialog. When the name field is not empty, it inserts the name into
 * the groups table, sets the main pager's static refresh flag, reloads the group list, and closes
 * the dialog.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AutoCompleteTextView;

import info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main;
import info.zalmenia.inventory.old.GroupList_edit;

public class GroupInsertListener implements View.OnClickListener {

    public final GroupList_edit groupList;
    public final AutoCompleteTextView nameField;
    public final AlertDialog dialog;

    public GroupInsertListener(GroupList_edit activity, AutoCompleteTextView nameField, AlertDialog dialog) {
        this.groupList = activity;
        this.nameField = nameField;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (EditTextValidator.isNotEmpty(nameField)) {
            // Single quotes are doubled so that a name containing an apostrophe stays one SQL
            // string literal.
            groupList.database.execSql("insert into groups  (name )  values( '"
                            + nameField.getText().toString().replace("'", "''")
                            + "'  )"
            );

            // The flag is set before the reload so the main pager also refreshes later.
            FragmentStatePagerSupport_Main.needsRefresh = true;
            groupList.reloadGroups();
            // The dialog closes only on a successful insert; an empty name leaves it open.
            dialog.dismiss();
        }
    }

}
