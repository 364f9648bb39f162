/*
 * Save button handler for the customer dialog. It validates the name, group and account fields and
 * checks that the account exists. For an unknown group, it asks the helper for confirmation before
 * anything is written. It then either inserts a new customer, when customerId is "0", and refuses
 * duplicate names, or updates the existing row. After a write it posts an empty message to the
 * handler and closes the dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main;

public class CustomerSaveClickListener6 implements View.OnClickListener {
    public final DatabaseHelper helper;
    public final AutoCompleteTextView nameField;
    public final AutoCompleteTextView groupField;
    public final AutoCompleteTextView accountField;
    public final Context context;
    public final String customerId;
    public final ListView listView;
    public final AlertDialog dialog;
    public final AutoCompleteTextView phoneField;
    public final EditText addressField;
    public final Handler handler;

    public CustomerSaveClickListener6(DatabaseHelper dbHelper, AutoCompleteTextView edtName, AutoCompleteTextView edtCodeGroupName
            , AutoCompleteTextView edtCodeAccountName, Context ctx,
                               String customerId, ListView listView, AlertDialog dialog
            , AutoCompleteTextView edtPhone, EditText etAddress, Handler handler) {
        helper = dbHelper;
        nameField = edtName;
        groupField = edtCodeGroupName;
        accountField = edtCodeAccountName;
        this.context = ctx;
        this.customerId = customerId;
        this.listView = listView;
        this.dialog = dialog;
        phoneField = edtPhone;
        addressField = etAddress;
        this.handler = handler;
    }

    @Override
    public void onClick(View view) {
        // Each field check runs even after an earlier one fails, so none of them is skipped.
        boolean success = InputValidator.isNotEmpty(nameField);
        if (!InputValidator.isNotEmpty(groupField)) {
            success = false;
        }
        if (!InputValidator.isNotEmpty(accountField)) {
            success = false;
        }
        // The account is looked up by its typed name. Zero rows flags the field with the
        // not_exists error and blocks the save.
        Cursor cursorY = helper.queryAccount(accountField.getText().toString());

        if (cursorY.getCount() == 0) {
            accountField.setError(context.getString(R.string.not_exists));
            success = false;
        }
        boolean call = true;
        // an unknown group has to be confirmed before the customer is saved
        if (helper.queryGroup(groupField.getText().toString()).getCount() == 0 && !groupField.getText().toString().equals("")) {

            // The unknown group name is parked on the helper for the confirmation flow. The dialog
            // text is the prompt followed by "#" and that name.
            helper.pendingGroupName = groupField.getText().toString();
            helper.showConfirmDialog(context.getString(R.string.validation_add_group), context.getString(R.string.validation_add_group) + "#" + helper.pendingGroupName, context);
            call = false;
        }
        // If a confirmation was requested and the helper does not report it as confirmed, nothing
        // is saved and the dialog stays open. Otherwise the save proceeds only when every check
        // passed.
        if (!call && !DatabaseHelper.isConfirmed(helper)) {

        } else if (success) {
            int acc_id = helper.getAccountId(accountField.getText().toString());
            // The value "0" marks a new customer. Any other non-null id is updated.
            if (customerId.equals("0")) {
                Cursor ci = helper.queryCustomer(nameField.getText().toString().trim());
                // When a customer with the same trimmed name already exists, the message is shown,
                // the keyboard is hidden and the dialog is closed without inserting.
                if (ci.getCount() > 0) {
                    helper.showMessage(context, listView, nameField.getText().toString().trim() + " : " + context.getString(R.string.exist), 5000, 2);
                    FragmentStatePagerSupport_Main.hideKeyboard((Activity) context);
                    dialog.dismiss();
                    return;
                } else {
                    // The values are quote-escaped. g_id comes from a subquery on the group name,
                    // so a group that does not exist yields NULL.
                    helper.execSql("insert into customers (name,gsm,address,acc_p_id,g_id) values('" + nameField.getText().toString().trim().replace("'", "''") +
                            "','" + phoneField.getText().toString().replace("'", "''")
                            + "','" + addressField.getText().toString().replace("'", "''") +
                            "','" + acc_id + "',(select b.id from groups b where b.name='" + groupField.getText().toString().replace("'", "''") + "') ) ");

                    // An empty message tells the handler that the customer data changed.
                    handler.sendMessage(handler.obtainMessage());
                }

            } else {
                if (customerId != null) {

                    // The first update writes every field, but only when the id is positive.
                    helper.execSql("update customers set name='" + nameField.getText().toString().trim().replace("'", "''") + "',gsm='" + phoneField.getText().toString().replace("'", "''")
                            + "',address='" + addressField.getText().toString().replace("'", "''") +
                            "',acc_p_id='" + acc_id + "',g_id=(select b.id from groups b where b.name='" + groupField.getText().toString().replace("'", "''") +
                            "') where id='" + customerId + "' and id>0 ");

                    // The second update has no id>0 guard. A row with a non-positive id still
                    // receives phone, address and group, but keeps its name and account.
                    helper.execSql("update customers set gsm='" + phoneField.getText().toString().replace("'", "''")
                            + "',address='" + addressField.getText().toString().replace("'", "''") + "',g_id=(select b.id from groups b where b.name='" + groupField.getText().toString().replace("'", "''") +
                            "') where id='" + customerId + "'  ");
                    handler.sendMessage(handler.obtainMessage());
                }
            }
            // This line is also reached when customerId is null. In that case the dialog closes
            // with nothing written.
            dialog.dismiss();

        }
    }
}
