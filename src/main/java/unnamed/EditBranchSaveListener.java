/*
 * Validates the three fields of the branch edit dialog and writes them to the activity's current
 * table through its dbHelper. It then reloads the list and closes the dialog. If any field is
 * empty the dialog stays open so the user can correct it.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import info.zalmenia.inventory.old.BranchList_edit;

/**
 * Save of the edit dialog for a branch, customer or supplier: all three fields are required; the
 * row found by its old name gets the new name, phone and address.
 */
public class EditBranchSaveListener implements View.OnClickListener {
    public final BranchList_edit activity;
    public final AutoCompleteTextView nameField;
    public final EditText phoneField;
    public final EditText addressField;
    public final String oldName;
    public final AlertDialog dialog;

    public EditBranchSaveListener(BranchList_edit activity, AutoCompleteTextView nameField, EditText phoneField, EditText addressField,
                                  String oldName, AlertDialog dialog) {
        this.activity = activity;
        this.nameField = nameField;
        this.phoneField = phoneField;
        this.addressField = addressField;
        this.oldName = oldName;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        boolean valid = EditTextValidator.isNotEmpty(nameField);
        // Each check runs before the &&, so every empty field is flagged in one tap rather than
        // only the first. Putting valid first would short-circuit the later checks.
        valid = EditTextValidator.isNotEmpty(phoneField) && valid;
        valid = EditTextValidator.isNotEmpty(addressField) && valid;
        if (!valid) return;
        // A tableName of "suppliers" sends the update to the customers table, and any other name
        // is used as is.
        String table = activity.tableName.equals("suppliers") ? "customers" : activity.tableName;
        // Only the name is trimmed; phone and address are stored as typed. The id<>0 condition
        // leaves the row with id 0 untouched even when its name matches oldName.
        activity.dbHelper.execSql("update " + table + " set name=?, gsm=?, address=? where name=? and id<>0",
                nameField.getText().toString().trim(), phoneField.getText().toString(), addressField.getText().toString(), oldName);
        activity.loadData();
        dialog.dismiss();
    }
}
