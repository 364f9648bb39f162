/*
 * Handles the confirm button of a rename dialog. When the name field is not empty, it renames the
 * matching group row in the database, sets the main pager's static refresh flag and reloads the
 * group list. It then dismisses the dialog in either case.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AutoCompleteTextView;

import info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main;
import info.zalmenia.inventory.old.GroupList_edit;

public class GroupRenameConfirmListener implements View.OnClickListener {
    public final GroupList_edit screen;
    public final AutoCompleteTextView nameInput;
    public final String oldName;
    public final AlertDialog dialog;

    public GroupRenameConfirmListener(GroupList_edit screen, AutoCompleteTextView nameInput, String oldName, AlertDialog dialog) {
        this.screen = screen;
        this.nameInput = nameInput;
        this.oldName = oldName;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // An empty name skips the update, the flag and the reload, so the old name stays and the
        // dialog still closes.
        if (EditTextValidator.isNotEmpty(nameInput)) {

            // single quotes are doubled so the values stay inside the SQL literals
            screen.db.execSql("update groups  set name = '" + nameInput.getText().toString().replace("'", "''") + "'  where name='" + String.valueOf(oldName).replace("'", "''") + "'");

            // Set only on the path that issued the update, so the flag stays untouched when the
            // name was empty.
            FragmentStatePagerSupport_Main.needsRefresh = true;
            screen.reloadGroups();
        }

        dialog.dismiss();
    }
}
