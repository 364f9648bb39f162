/*
 * Saves a new item type from a dialog's text field. It inserts a row into item_type, raises the
 * main pager's refresh flag, reloads the editor's list and closes the dialog.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AutoCompleteTextView;

import info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main;
import info.zalmenia.inventory.old.itemType_edit;

public class ItemTypeSaveListener implements View.OnClickListener {

    public final itemType_edit owner;
    public final AutoCompleteTextView nameField;
    public final AlertDialog dialog;
    public ItemTypeSaveListener(itemType_edit itemTypeEdit, AutoCompleteTextView nameInput, AlertDialog d) {
        owner = itemTypeEdit;
        nameField = nameInput;
        dialog = d;
    }

    @Override
    public void onClick(View v) {
        // When EditTextValidator.isNotEmpty rejects the field, nothing is written, and the dialog
        // stays open.
        if (EditTextValidator.isNotEmpty(nameField)) {
            // single quotes are doubled so the name stays inside the SQL string literal
            owner.db
                    .execSql("insert into item_type  (name )  values( '" +
                            nameField.getText().toString().replace("'", "''") + "'  )");

            // The flag is raised only after execSql returns, so it is not set when the insert
            // throws.
            FragmentStatePagerSupport_Main.needsRefresh = true;
            owner.refreshList();
            dialog.dismiss();
        }
    }
}
