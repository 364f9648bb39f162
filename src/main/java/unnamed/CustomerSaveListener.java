/*
 * Validates and saves the customer pop-up of a Bill_edit activity. A click checks that the name,
 * group and account fields are filled, and asks whether to add a group that is not yet in the
 * database. It then looks up the account ID and either inserts a new customer or updates the
 * current party's row, depending on the popup mode. The dialog closes only after one of those
 * writes. All writes go through the activity's helper as SQL text built from the field values.
 */
package unnamed;

import android.database.Cursor;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Bill_edit;
import info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main;

/**
 * Handles the event when the save button is clicked in the customer popup screen.
 */
public class CustomerSaveListener implements View.OnClickListener {
    // the owner Bill_edit object
    public final Bill_edit billEdit;
    // the customer's name field
    public final EditText custName;
    // the customer's group field
    public final AutoCompleteTextView group;
    // the account name field
    public final AutoCompleteTextView account;
    // the popup mode
    public final String flg;
    // the customer's phone/GSM field
    public final EditText gsm;
    // the customer's address
    public final EditText address;
    // the alert dialog
    public final AlertDialog alertDialog;

    /**
     * Creates a new {@code CustomerSaveListener} object with the specified {@code Bill_edit},
     * name field, group field, account field, popup mode, phone field, address field and alert
     * dialog.
     */
    public CustomerSaveListener(Bill_edit bill_edit, EditText custName,
            AutoCompleteTextView group, AutoCompleteTextView account, String flg,
            EditText gsm, EditText address, AlertDialog alertDialog) {
        billEdit = bill_edit;
        this.custName = custName;
        this.group = group;
        this.account = account;
        this.flg = flg;
        this.gsm = gsm;
        this.address = address;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        // All three checks always run; valid ends up false if any of the fields is empty.
        boolean valid = true;          
        if (!EditTextValidator.isNotEmpty(custName)) valid = false;
        if (!EditTextValidator.isNotEmpty(group)) valid = false;
        if (!EditTextValidator.isNotEmpty(account)) valid = false;
        boolean existGroup = true;

        // The group lookup runs before the validity check, so it happens even when other fields
        // are empty; an empty group name never triggers the add prompt.
        Cursor gr = billEdit.helper.queryGroupByName(group.getText().toString());
        if (gr.getCount() == 0 && !group.getText().toString().equals("")) {
            existGroup = false;
            // remember the new group name and ask to add it
            billEdit.missingText = group.getText().toString();
            // The prompt's second argument joins the message and the missing group name with a
            // '#'.
            billEdit.confirmYesNo(billEdit.getString(R.string.validation_add_group),
                    billEdit.getString(R.string.validation_add_group)
                    + "#" + billEdit.missingText, billEdit);
        }
        // The save goes past a missing group only when the activity's yesNoResult is true at this
        // point.
        if (!existGroup) {
            if (!billEdit.yesNoResult) return;
        }
        
        if (valid){
            // The account ID is looked up by the typed account name and written into both the
            // insert and the update.
            int accountId = billEdit.helper.getAccountIdByName(
                    account.getText().toString());

            // Mode "0" inserts a new customer; any other mode goes to the update branch.
            if (flg.equals("0")) {
                Cursor cu = billEdit.helper.queryCustomerByName(
                        custName.getText().toString().trim());
                // If a customer already has the same trimmed name, the insert is blocked: the
                // keyboard is hidden, the name field shows an error and the dialog stays open.
                if (cu.getCount() > 0) {
                    FragmentStatePagerSupport_Main.hideKeyboard(billEdit);
                    custName.setError(billEdit.getString(R.string.exist));
                    return;
                }
                // single quotes are doubled so that the values stay inside the SQL literals
                billEdit.helper.execSql("insert into customers (name,gsm,address,acc_p_id,g_id) "
                        + "values('" + custName.getText().toString().trim().replace("'", "''")
                        + "','" + gsm.getText().toString().replace("'", "''")
                        + "','" + address.getText().toString().replace("'", "''")
                        +"','" + accountId
                        +"',(select b.id from groups b where b.name='"
                        + group.getText().toString().replace("'", "''") + "') ) ");

                // For account IDs 121 and 122, the new customer name is also copied into the
                // activity's cash field.
                if (accountId == 121 || accountId == 122){
                    billEdit.cashText.setText(custName.getText().toString());
                }
            } else if (flg == null) {
                return;
            } else {
                // Updates the row whose id equals the activity's party ID, and only if that id is
                // positive, so a party ID of 0 or below changes no row. The group ID comes from a
                // subselect on the group name, with quotes doubled as in the insert.
                billEdit.helper.execSql("update customers set name='" + custName.getText().toString().trim().replace("'", "''") 
                    + "',gsm='" + gsm.getText().toString().replace("'", "''")
                    + "',address='" + address.getText().toString().replace("'", "''") 
                    + "',acc_p_id='" + accountId
                    + "',g_id=(select b.id from groups b where b.name='" + group.getText().toString().replace("'", "''")
                    + "') where id='" + Bill_edit.getPartyId(billEdit) + "' and id>0 ");
            }
            // Reached only after an insert or update; an existing name, a declined group or an
            // empty field returns earlier and leaves the dialog open.
            alertDialog.dismiss();
        } else return;
    }
}
