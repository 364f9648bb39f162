/*
 * Save-button handler for a customer dialog. It checks that name, group and account are filled in,
 * that the account exists, and that the group exists or its addition has been confirmed. It then
 * inserts a customer row or updates the one whose id the fragment holds. On success it posts an
 * empty message to the handler and closes the dialog; a failed check leaves the dialog open.
 */
package unnamed;

import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main;

public class CustomerSaveListener2 implements View.OnClickListener {
    public final EditText nameField;
    public final AutoCompleteTextView groupField;
    public final AutoCompleteTextView accountField;
    public final EditText phoneField;
    /**
     * "0" selects insert; any other value selects an update of fragment.customerId.
     */
    public final String mode;
    public final EditText addressField;
    public final AlertDialog dialog;
    public final CalcActivity fragment;
    public final Handler handler;

    public CustomerSaveListener2(CalcActivity calcActivity, EditText editText, AutoCompleteTextView autoCompleteTextView, AutoCompleteTextView autoCompleteTextView1, String s, AlertDialog customer_dialog, EditText phone, EditText address, Handler handler) {
        fragment = calcActivity;
        nameField = editText;
        groupField = autoCompleteTextView;
        accountField = autoCompleteTextView1;
        mode = s;
        dialog = customer_dialog;
        phoneField = phone;
        addressField = address;
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {

        boolean valid = true;
        // Non-short-circuit & runs every field's validator even after one has failed, instead of
        // stopping at the first empty field.
        valid = EditTextValidator.isNotEmpty(nameField) & valid;
        valid = EditTextValidator.isNotEmpty(groupField) & valid;
        valid = EditTextValidator.isNotEmpty(accountField) & valid;

        // An account name with no matching row fails the form and shows a not-exists error on the
        // account field.
        if (fragment.dbHelper.getAccountByName(accountField.getText().toString()).getCount() == 0) {
            accountField.setError(fragment.getString(R.string.not_exists));
            valid = false;
        }
        boolean validateGroup = true;
        // A non-empty group name with no matching row is saved in pendingGroupName and the user is
        // asked to confirm adding it; an empty name skips this and was already caught by the empty
        // check.
        if (fragment.dbHelper.getGroupByName(groupField.getText().toString()).getCount() == 0 && !groupField.getText().toString().equals("")) {

            fragment.pendingGroupName = groupField.getText().toString();
            fragment.showConfirmDialog(fragment.getString(R.string.validation_add_group),
                    fragment.getString(R.string.validation_add_group) + "#" + fragment.pendingGroupName, fragment.getActivity());
            validateGroup = false;
        }

        // For a new group the save stops here, with the dialog still open, unless
        // CalcActivity.isGroupConfirmed reports a confirmation for this fragment.
        if (validateGroup == false) {
            if (CalcActivity.isGroupConfirmed(fragment) == false) {

                return;
            }
        }
        if (valid) {
            // The account id is looked up by the same name that passed the existence check above.
            int acc = fragment.dbHelper.getAccountId(accountField.getText().toString());
            if (mode.equals("0")) {
//insert
                if (fragment.dbHelper.getCustomerByName(nameField.getText().toString().trim()).getCount() > 0) {
                    // A customer with the same trimmed name already exists, so the dialog closes
                    // with no insert and no message to the handler.
                    FragmentStatePagerSupport_Main.hideKeyboard((fragment.getActivity()));
                    dialog.dismiss();
                    return;
                }
                // Single quotes in each value are doubled so the text stays inside its SQL string
                // literal. The group id comes from a subquery on the group name. Only the name is
                // trimmed; phone and address are stored as typed.
                fragment.dbHelper.executeSql("insert into customers (name,gsm,address,acc_p_id,g_id) values('"
                        + nameField.getText().toString().trim().replace("'", "''") + "','"
                        + phoneField.getText().toString().replace("'", "''") + "','"
                        + addressField.getText().toString().replace("'", "''") + "','"
                        + acc + "',(select b.id from groups b where b.name='" + groupField.getText().toString().replace("'", "''")
                        + "') ) ");

                // The message carries no data; it only signals that the insert ran.
                handler.sendMessage(handler.obtainMessage());


            } else if (mode != null) {
//update
                fragment.dbHelper.executeSql("update customers set name='"
                        + nameField.getText().toString().trim().replace("'", "''") + "',gsm='"
                        + phoneField.getText().toString().replace("'", "''") + "',address='"
                        + addressField.getText().toString().replace("'", "''") + "',acc_p_id='"
                        + acc + "',g_id=(select b.id from groups b where b.name='" + groupField.getText().toString().replace("'", "''") + "') where id='" + fragment.customerId + "' and id>0 ");

                // The update is limited to fragment.customerId and to ids above zero; the handler
                // is then signalled as after an insert.
                handler.sendMessage(handler.obtainMessage());

            }
            // Reached only when every check passed; an invalid form leaves the dialog open for
            // correction.
            dialog.dismiss();

        }
                                                        }
}
