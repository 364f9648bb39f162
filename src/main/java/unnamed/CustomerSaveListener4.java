/*
 * Save-button handler for the customer dialog in Customer_Det_List_edit2. It validates the name,
 * group and account fields, checks that the account exists and asks to add an unknown group, then
 * inserts or updates a customers row and signals the handler. Mode "0" inserts unless a customer
 * with the trimmed name exists; other modes update the customer whose id the activity holds.
 */
package unnamed;

import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Customer_Det_List_edit2;
import info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main;

/**
 * Кнопка сохранения для диалового окна
 *
 * @see Customer_Det_List_edit2
 *
 */
public class CustomerSaveListener4 implements  View.OnClickListener {
    
    public final Customer_Det_List_edit2 activity;
    public final EditText nameInput;
    public final AutoCompleteTextView groupInput;
    public final AutoCompleteTextView accountInput;
    /**
     * "0" selects insert; any other value selects update.
     */
    public final String mode;
    public final AlertDialog dialog;
    public final EditText gsmInput;
    public final EditText addressInput;
    /**
     * Receives an empty message after each insert or update.
     */
    public final Handler handler;
    
    /**
     * Конструктор
     *
     * @see #activity
     * @see #nameInput
     * @see #groupInput
     * @see #accountInput
     * @see #mode
     * @see #gsmInput
     * @see #addressInput
     * @see #handler
     */
    public CustomerSaveListener4(Customer_Det_List_edit2 enclosingInstance, EditText nameInput,
            AutoCompleteTextView groupInput, AutoCompleteTextView accountInput, String mode,
            AlertDialog dialog, EditText gsmInput, EditText addressInput, Handler handler) {
        this.activity = enclosingInstance;
        this.nameInput = nameInput;
        this.groupInput = groupInput;
        this.accountInput = accountInput;
        this.mode = mode;
        this.dialog = dialog;
        this.gsmInput = gsmInput;
        this.addressInput = addressInput;
        this.handler = handler;
    }
    
    @Override
    public void onClick(View v) {
        boolean successfulValidation;
        // Each check runs even after an earlier one fails, so the flag ends false if any of the
        // three fields is empty.
        successfulValidation = InputValidator.isNotEmpty(nameInput);
        if(!InputValidator.isNotEmpty(groupInput)) successfulValidation = false;
        if(!InputValidator.isNotEmpty(accountInput)) successfulValidation = false;

        // The lookup runs even for an empty account name; no matching row sets a not-exists error
        // on the field and blocks saving.
        if (activity.database.findAccountByName(accountInput.getText().toString()).getCount() == 0) {
            accountInput.setError(activity.getString( R.string.not_exists) );
            successfulValidation = false;
        }

        boolean canSave = true;
        // An unknown, non-empty group name is kept in pendingGroup and a confirmation to add it is
        // raised through the activity.
        if (activity.database.findGroupByName(groupInput.getText().toString()).getCount() == 0 && !(groupInput.getText().toString().equals(""))) {
            activity.pendingGroup = groupInput.getText().toString();
            canSave = false;
            activity.confirmAddGroup(activity.getString( R.string.validation_add_group), activity.getString( R.string.validation_add_group) + "#" + activity.pendingGroup, activity);
        }
        // With a known or empty group canSave stays true and this check passes; otherwise saving
        // stops unless the activity already reports confirmation.
        if (!canSave && !Customer_Det_List_edit2.isConfirmed(activity)) {
            return;
        }
        if (successfulValidation) {
            // The id is looked up by the same account name that passed the existence check above.
            int accId = activity.database.getAccountId(accountInput.getText().toString());
            if (mode.equals("0")) {
                // Names are compared after trimming; a duplicate shows a message, hides the
                // keyboard and closes the dialog without inserting.
                if (activity.database.findCustomerByName(nameInput.getText().toString().trim()).getCount() > 0) {
                    activity.database.showMessage(activity, activity.rootView, nameInput.getText().toString().trim() + " : " + activity.getString( R.string.exist)
                            , 5000, 2);
                    FragmentStatePagerSupport_Main.hideKeyboard(activity);
                    dialog.dismiss();
                    return;
                }
                // The group is stored through a subquery by name, so a name with no matching row
                // leaves g_id null; text values pass through escape and only the name is trimmed.
                activity.database.execute("insert into customers "
                                + "(name"
                                + ",gsm"
                                + ",address"
                                + ",acc_p_id"
                                + ",g_id) "
                                + "values('" + escape(nameInput.getText().toString().trim())
                                + "','" + escape(gsmInput.getText().toString())
                                + "','" + escape(addressInput.getText().toString())
                                + "','" + accId
                                + "',(select b.id from groups b where b.name='" + escape(groupInput.getText().toString()) + "') ) "
                );
                handler.sendMessage(handler.obtainMessage());

            } else if (mode != null) {
                // Only the row with the activity's customer id is changed, and only when that id
                // is above zero.
                activity.database.execute("update customers "
                        + "set name='" + escape(nameInput.getText().toString().trim()) + "'"
                        + ",gsm='" + escape(gsmInput.getText().toString()) + "'"
                        + ",address='" + escape(addressInput.getText().toString()) + "'"
                        + ",acc_p_id='" + accId + "'"
                        + ",g_id=(select b.id from groups b where b.name='" + escape(groupInput.getText().toString()) + "')"
                        + " "
                        + "where id='" + Customer_Det_List_edit2.getCustomerId(activity) + "' and id>0 "
                        );
                handler.sendMessage(handler.obtainMessage());
            }
            // Validation failures skip this, leaving the dialog open for correction.
            dialog.dismiss();
        }
    }

    // Doubles single quotes so user input stays inside the SQL string literal
    private static String escape(String value) {
        // Example: O'Neil becomes O''Neil.
        return value.replace("'", "''");
    }
}
