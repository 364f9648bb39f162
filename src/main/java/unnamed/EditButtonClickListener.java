/*
 * Renames rows of Info_edit's current table. After the name check it updates every row whose name
 * equals oldName, reloads the list and closes the dialog.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AutoCompleteTextView;

import info.zalmenia.inventory.activity.Info_edit;

/**
 * OK of Info_edit's rename dialog: the row with the old name gets the new, non-empty name.
 */
public class EditButtonClickListener implements View.OnClickListener {
    public final Info_edit activity;
    public final AutoCompleteTextView nameInput;
    public final String oldName;
    public final AlertDialog dialog;

    public EditButtonClickListener(Info_edit activity, AutoCompleteTextView nameInput, String oldName, AlertDialog dialog) {
        this.activity = activity;
        this.nameInput = nameInput;
        this.oldName = oldName;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (!EditTextValidator.isNotEmpty(nameInput)) return;
        // The new name is trimmed and oldName is matched exactly. With no matching row nothing
        // changes, but the dialog still closes.
        activity.dataStore.execSql("update " + activity.tableName + " set name=? where name=?",
                nameInput.getText().toString().trim(), oldName);
        activity.loadItems();
        dialog.dismiss();
    }
}
