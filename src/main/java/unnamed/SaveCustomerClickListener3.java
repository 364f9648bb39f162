/*
 * Validates and saves a customer from a dialog form. It checks the name, group and account fields
 * and asks before creating a group that does not exist. It then inserts a new customers row when
 * mode is 0, or otherwise updates the selected row, and closes the dialog once the row is written.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Customer_Det_List_edit5;
import info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main;

public class SaveCustomerClickListener3 implements View.OnClickListener {
    public final Customer_Det_List_edit5 activity;
    public final EditText nameField;
    public final AutoCompleteTextView groupField;
    public final AutoCompleteTextView accountField;
    public final String mode;
    public final EditText phoneField;
    public final EditText addressField;
    public final AlertDialog dialog;

    public SaveCustomerClickListener3(Customer_Det_List_edit5 activity, EditText nameField, AutoCompleteTextView groupField, AutoCompleteTextView accountField, String mode, EditText phoneField, EditText addressField, AlertDialog dialog) {
        this.activity = activity;
        this.nameField = nameField;
        this.groupField = groupField;
        this.accountField = accountField;
        this.mode = mode;
        this.phoneField = phoneField;
        this.addressField = addressField;
        this.dialog = dialog;
    }

    // doubles single quotes so typed values stay inside SQL string literals
    private static String escapeSql(String value) {
        return value.replace("'", "''");
    }

    @Override
    public void onClick(View v) {
        boolean valid;

        valid = EditTextValidator.isNotEmpty(nameField);
        // Each isNotEmpty call runs before its && test, so every empty field gets its error shown
        // even after an earlier one failed.
        valid = EditTextValidator.isNotEmpty(groupField) && valid;
        valid = EditTextValidator.isNotEmpty(accountField) && valid;

        // An account name with no matching row marks the account field with not_exists and makes
        // the form invalid.
        if (activity.helper.queryAccount(accountField.getText().toString()).getCount() == 0) {
            accountField.setError(activity.getString(R.string.not_exists));
            valid = false;
        }
        boolean checkDone = true;

        // A non-empty group name with no matching row raises a yes/no prompt to add it, and the
        // name is kept in spareText4 for that prompt.
        if (activity.helper.queryGroupByName(groupField.getText().toString()).getCount() == 0) {
            if (!groupField.getText().toString().equals("")) {
                activity.spareText4 = groupField.getText().toString();
                activity.askYesNoConfirmedA(activity.getString(R.string.validation_add_group), activity.getString(R.string.validation_add_group) + "#" + activity.spareText4, activity);
                checkDone = false;
            }
        }
        // If the prompt was raised, saving goes on only when isConfirmedA reports true; otherwise
        // the click ends here, before the validity check.
        if (!checkDone)
            if (!Customer_Det_List_edit5.isConfirmedA(activity))
                return;

        // Missing fields or an unknown account stop the save here, and the dialog stays open.
        if (!valid) return;

        int acc_Id = activity.helper.getAccountId(accountField.getText().toString());
        // Mode 0 inserts a new customer; the other branch updates the row whose id getSelectedName
        // returns.
        if (this.mode.equals("0")) {
            // A customer with the same trimmed name blocks the insert, hides the keyboard and
            // marks the name field with the exist error, leaving the dialog open.
            if (activity.helper.queryCustomerByName(nameField.getText().toString().trim()).getCount() > 0) {
                FragmentStatePagerSupport_Main.hideKeyboard(activity);
                nameField.setError(activity.getString(R.string.exist));
                return;
            }
            // The group id comes from a subquery on groups by name, so a group name with no row
            // leaves g_id null; every typed text is escaped before it goes into the SQL.
            activity.helper.execute("insert into customers (name,gsm,address,acc_p_id,g_id) values('" + escapeSql(nameField.getText().toString().trim()) + "','" + escapeSql(phoneField.getText().toString()) + "'," + "'" + escapeSql(addressField.getText().toString()) + "','" + acc_Id + "',(select b.id from groups b where b.name='" + escapeSql(groupField.getText().toString()) + "') ) ");

            // When the account id is 121 or 122, the new name is also copied into the activity's
            // cashView.
            if (acc_Id == 121 || acc_Id == 122)
                activity.cashView.setText(nameField.getText().toString());
        } else if (this.mode != null) {
            // The id>0 condition keeps the update away from rows with zero or negative ids.
            activity.helper.execute("update customers set name='" + escapeSql(nameField.getText().toString().trim()) + "',gsm='" + escapeSql(phoneField.getText().toString()) + "'," + "address='" + escapeSql(addressField.getText().toString()) + "',acc_p_id='" + acc_Id + "',g_id=(select b.id from groups b where b.name='" + escapeSql(groupField.getText().toString()) + "') where id='" + Customer_Det_List_edit5.getSelectedName(activity) + "' and id>0 ");
        } else {
            return;
        }
        // The dialog closes only after an insert or update has run; every early return leaves it
        // open.
        dialog.dismiss();

    }
}
