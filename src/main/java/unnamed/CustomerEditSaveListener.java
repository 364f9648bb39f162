/*
 * Saves the customer edit dialog, either inserting a new customer or updating an existing one. It
 * first validates the name, group and account fields and checks that the account exists in the
 * database. A group name not yet in the database triggers a confirmation dialog, and saving
 * continues only if the activity's confirmation flag is already set. After a successful write it
 * posts an empty message to the handler so the caller can refresh, then closes the dialog. When
 * validation fails the dialog stays open.
 */
package unnamed;

import android.database.Cursor;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Customer_Det_List_edit3;
import info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main;

public class CustomerEditSaveListener implements View.OnClickListener {
    public final Customer_Det_List_edit3 activity;
    public final EditText nameField;
    public final AutoCompleteTextView groupField;
    public final AutoCompleteTextView accountField;
    public final String customerId;
    public final AlertDialog dialog;
    public final EditText gsmField;
    public final EditText addressField;
    public final Handler handler;

    public CustomerEditSaveListener(Customer_Det_List_edit3 activity, EditText nameField, AutoCompleteTextView groupField, AutoCompleteTextView accountField, String customerId, AlertDialog alertDialog, EditText gsmField, EditText addressField, Handler handler) {
        this.activity = activity;
        this.nameField = nameField;
        this.groupField = groupField;
        this.accountField = accountField;
        this.customerId = customerId;
        this.dialog = alertDialog;
        this.gsmField = gsmField;
        this.addressField = addressField;
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        // Every check below runs even after an earlier one fails; validate only accumulates the
        // outcome.
        boolean validate = EditTextValidator.isNotEmpty(nameField);
        if (!EditTextValidator.isNotEmpty(groupField)) {
            validate = false;
        }
        if (!EditTextValidator.isNotEmpty(accountField)) {
            validate = false;
        }
        // The typed account name must match an existing account row; otherwise the account field
        // gets a "not exists" error and the save is blocked.
        if (activity.dbHelper.query(accountField.getText().toString()).getCount() == 0) {
            accountField.setError(activity.getString(R.string.not_exists));
            validate = false;
        }
        // Stays true when the group already exists or the field is empty, meaning no confirmation
        // is needed; an empty group is still rejected by the earlier emptiness check.
        boolean isDuplicate = true;
        if (activity.dbHelper.findGroup(groupField.getText().toString()).getCount() == 0
                && !groupField.getText().toString().equals("")) {
            // The new group name is parked on the activity so the confirmation dialog and its
            // handlers can use it.
            activity.attachmentText = groupField.getText().toString();
            activity.confirmSaveDialog(
                    activity.getString(R.string.validation_add_group),
                    activity.getString(R.string.validation_add_group)
                            + "#" + activity.attachmentText,
                    activity);
            isDuplicate = false;
        }
        // With a new group, the write goes ahead only if isConfirmedDelete reports true when this
        // line runs; otherwise nothing is saved and the dialog stays open.
        if (isDuplicate || Customer_Det_List_edit3.isConfirmedDelete(activity)) {
            if (validate) {
                // The account's numeric id is looked up by name and stored in acc_p_id; the
                // existence check above ensures a matching row.
                int accId = activity.dbHelper.findAccountId(accountField.getText().toString());
                // A customer id of "0" marks a new customer; any other value edits an existing
                // row.
                if (customerId.equals("0")) {
                    Cursor checkObjectCursor = activity.dbHelper
                            .findCustomerByName(nameField.getText().toString().trim());
                    // The duplicate check compares the trimmed name, the same form that is
                    // inserted, so "Ann " clashes with an existing "Ann".
                    int duplicateCount = checkObjectCursor.getCount();
                    if (duplicateCount > 0) {
                        // On a duplicate name the dialog closes without writing, and the handler
                        // is not notified.
                        FragmentStatePagerSupport_Main.showNameExists(activity);
                        dialog.dismiss();
                        return;
                    } else {
                        // Single quotes are doubled so user text stays inside the SQL literals
                        activity.dbHelper
                                .execSql("insert into customers (name,gsm,address,acc_p_id,g_id) values('"
                                        + nameField.getText().toString().trim().replace("'", "''")
                                        + "','" + gsmField.getText().toString().replace("'", "''")
                                        + "','"
                                        + addressField.getText()
                                        .toString().replace("'", "''")
                                        + "','" + accId
                                        + "'"
                                        + ",(select b.id from groups b where b.name='"
                                        + groupField.getText().toString().replace("'", "''")
                                        + "') ) ");
                        // The empty message only signals that the data changed.
                        handler.sendMessage(handler.obtainMessage());
                    }
                } else if (customerId != null) {
                    // The row is chosen by Customer_Det_List_edit3.getCustomerId(activity), not by
                    // the customerId field. The "id>0" clause leaves rows with id 0 or below
                    // untouched. The group id comes from a subquery on the group name, which
                    // yields NULL when no group has that name.
                    activity.dbHelper
                            .execSql("update customers set name='"
                                    + nameField.getText().toString().trim().replace("'", "''")
                                    + "',"
                                    + "gsm='"
                                    + gsmField.getText().toString().replace("'", "''")
                                    + "',"
                                    + "address='"
                                    + addressField.getText().toString().replace("'", "''")
                                    + "',"
                                    + "acc_p_id='" + accId + "',"
                                    + "g_id=(select b.id from groups b where b.name='"
                                    + groupField.getText().toString().replace("'", "''") + "') "
                                    + "where id='" + Customer_Det_List_edit3.getCustomerId(activity)
                                    + "' and id>0 ");
                    handler.sendMessage(handler.obtainMessage());
                }
                // This is reached after both the insert and the update, but not on the
                // duplicate-name path, which has already returned.
                dialog.dismiss();
            }
        }
    }
}
