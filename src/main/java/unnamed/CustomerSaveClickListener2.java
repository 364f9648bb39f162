/*
 * Save button for the customer dialog. It validates the name, group and account fields, asks
 * before adding a group that has no row, then inserts a new customer when mode is "0" or updates
 * the current one otherwise. Both statements are built as SQL text, with every quoted text value
 * passed through sqlEscape, and the group is stored by an id looked up by name inside the
 * statement. The dialog closes only after a write.
 */
package unnamed;

import android.database.Cursor;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Customer_Det_List_edit3;
import info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main;

public class CustomerSaveClickListener2 implements View.OnClickListener {
    public final Customer_Det_List_edit3 listEdit;

    public final EditText nameField;

    public final AutoCompleteTextView groupField;

    public final AutoCompleteTextView accountField;

    public final String mode;

    public final EditText addressField;

    public final EditText phoneField;

    public final AlertDialog dialog;

    public CustomerSaveClickListener2(Customer_Det_List_edit3 customer_Det_List_edit3, EditText name_txt2, AutoCompleteTextView groups_name_txt, AutoCompleteTextView account_name_txt, String mode, EditText phone_txt2, EditText address_txt2, AlertDialog dialog2) {
        this.listEdit = customer_Det_List_edit3;
        this.nameField = name_txt2;
        this.groupField = groups_name_txt;
        this.accountField = account_name_txt;
        this.mode = mode;
        this.phoneField = phone_txt2;
        this.addressField = address_txt2;
        this.dialog = dialog2;
    }

    // Doubles single quotes so a value can sit inside an SQL string literal.
    private static String sqlEscape(String value) {
        return value.replace("'", "''");
    }

    @Override
    public void onClick(View view) {
        // Every check runs even after an earlier one fails; ok only collects the combined outcome.
        boolean ok = EditTextValidator.isNotEmpty(this.nameField);

        if (!EditTextValidator.isNotEmpty(groupField)) {
            ok = false;
        }

        if (!EditTextValidator.isNotEmpty(accountField)) {
            ok = false;
        }

        // An account name that matches no row sets the not_exists error on the field and fails the
        // save.
        if (!(this.listEdit.dbHelper.getAccountByName(accountField.getText().toString()).getCount() != 0)) {
            accountField.setError(this.listEdit.getString(R.string.not_exists));
            ok = false;
        }

        boolean groupCheck = true;

        // A non-empty group name with no matching row opens the add-group confirmation, whose
        // second text carries the name after a '#'. This click then saves only if
        // isConfirmedDelete already reports true.
        if (this.listEdit.dbHelper.getGroupByName(groupField.getText().toString()).getCount() == 0 && !groupField.getText().toString().equals("")) {
            this.listEdit.attachmentText = groupField.getText().toString();
            this.listEdit.confirmSaveDialog(this.listEdit.getString(R.string.validation_add_group), this.listEdit.getString(R.string.validation_add_group) + "#" + this.listEdit.attachmentText, this.listEdit);
            groupCheck = false;
        }


        // Writing needs the group check or a prior confirmation, and also all field checks
        // passing.
        if ((groupCheck || Customer_Det_List_edit3.isConfirmedDelete(this.listEdit))) {

            if (ok) {
                int acc_p_id = this.listEdit.dbHelper.getAccountId(accountField.getText().toString());
                // Mode "0" creates a customer. If the trimmed name already exists, the keyboard is
                // hidden, the name field gets the exist error and nothing is inserted.
                if (this.mode.equals("0")) {
                    Cursor namecount = this.listEdit.dbHelper.getCustomerByName(nameField.getText().toString().trim());
                    if (namecount.getCount() > 0) {
                        FragmentStatePagerSupport_Main.hideKeyboard(this.listEdit);
                        this.nameField.setError(this.listEdit.getString(R.string.exist));
                        return;
                    } else {
                        // g_id comes from a subselect on groups by name; a name with no group row
                        // gives an SQL NULL there.
                        this.listEdit.dbHelper.execSql("insert into customers (name,gsm,address,acc_p_id,g_id) values('" + sqlEscape(nameField.getText().toString().trim()) + "','" + sqlEscape(phoneField.getText().toString()) + "','" + sqlEscape(addressField.getText().toString()) + "','" + acc_p_id + "',(select b.id from groups b where b.name='" + sqlEscape(groupField.getText().toString()) + "') ) ");
                        // Only when the account id equals 211 is cashLabel updated with the new
                        // name.
                        if (acc_p_id == 211) {
                            this.listEdit.cashLabel.setText(nameField.getText().toString());
                        }
                    }
                } else {
                    if (this.mode == null) {
                        return;
                    }
                    // The update targets the id from getCustomerId, and the id>0 condition means
                    // rows with an id of 0 or less are never changed.
                    this.listEdit.dbHelper.execSql("update customers set name='" + sqlEscape(nameField.getText().toString().trim()) + "',gsm='" + sqlEscape(phoneField.getText().toString()) + "',address='" + sqlEscape(addressField.getText().toString()) + "',acc_p_id='" + acc_p_id + "',g_id=(select b.id from groups b where b.name='" + sqlEscape(groupField.getText().toString()) + "') where id='" + Customer_Det_List_edit3.getCustomerId(this.listEdit) + "' and id>0 ");
                }
                // Reached only after an insert or update; every failed check leaves the dialog
                // open.
                this.dialog.dismiss();
            }
        }
    }
}
