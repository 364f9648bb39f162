/*
 * Save button handler for the new-customer dialog in the bill editor. It validates the group
 * field, asks the activity to confirm creating an unknown group, and inserts the customer row once
 * the group is known or confirmed. It then copies the entered name, phone and group back into the
 * activity and signals the handler. The dialog stays open until a save path completes.
 */
package unnamed;

import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Bill_edit;

public class CustomerSaveClickListener3 implements android.view.View.OnClickListener {

    public final Bill_edit activity;
    public final AutoCompleteTextView groupInput;
    public final AlertDialog dialog;
    public final String name;
    public final EditText nameInput;
    public final EditText phoneInput;
    /**
     * Chooses the stored acc_p_id: 2 gives "221", any other value gives "123".
     */
    public final int accountType;
    public final Handler handler;

    public CustomerSaveClickListener3(Bill_edit activity, AutoCompleteTextView groupInput, AlertDialog dialog, String name, EditText nameInput, EditText phoneInput, int accountType, Handler handler) {
        this.activity = activity;
        this.groupInput = groupInput;
        this.dialog = dialog;
        this.name = name;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.accountType = accountType;
        this.handler = handler;
    }

    // Doubles single quotes so the value stays inside its SQL string literal
    private static String escape(String value) {
        return value.replace("'", "''");
    }

    @Override
    public void onClick(View v) {
        boolean validateInput = InputValidator.validate(groupInput);

        // True when validation failed, when a group with this name exists, or when the group text
        // is blank; only a non-blank unknown group is false.
        boolean validGroup = !validateInput || activity.dbHelper.getGroupByName(groupInput.getText().toString()).getCount() != 0 || groupInput.getText().toString().trim().length() <= 0;

        // An unknown, non-empty group must be confirmed before the customer is saved
        if (!validGroup) {
            activity.newGroupName = groupInput.getText().toString();
            activity.showConfirmDialog(activity.getString(R.string.validation_add_group),
                    activity.getString(R.string.validation_add_group) + "#" + activity.newGroupName,
                    dialog.getContext());
        }

        // A failed validation passes this test but stops at the next check, so nothing is saved
        // and the dialog stays open.
        if (validGroup || Bill_edit.isGroupConfirmed(activity)) {
            if (validateInput) {
                // With a null name the insert is skipped, but the dialog is still dismissed below.
                if (name != null) {
                    // The subquery yields NULL for g_id when no group has that name, as with a
                    // blank group.
                    activity.dbHelper.execSql(
                            "insert into customers (name,gsm,g_id,acc_p_id) values('"
                                    + escape(nameInput.getText().toString().trim()) + "','"
                                    + escape(phoneInput.getText().toString()) + "',"
                                    + "(select b.id from groups b where b.name='"
                                    + escape(groupInput.getText().toString()) + "'),'"
                                    + (accountType == 2 ? "221" : "123") + "'" + " )");

                    // Resets the selection and raises the changed flag so the activity treats the
                    // typed values below as the current customer.
                    activity.selectedCustomer = 0;
                    Bill_edit.setCustomerChanged(activity, true);

                    activity.customerName = nameInput.getText().toString();
                    activity.customerGsm = phoneInput.getText().toString();
                    activity.customerGroup = groupInput.getText().toString();

                    // An empty message only wakes the handler; all data travels through the
                    // activity fields set above.
                    handler.sendMessage(handler.obtainMessage());
                }

                dialog.dismiss();
            }
        }
    }
}
