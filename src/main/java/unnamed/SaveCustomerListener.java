/*
 * Save-button handler for the customer dialog of Customer_Det_List_edit4. It checks the name,
 * group and account fields, asks whether to add a group that does not exist yet, and then inserts
 * or updates a customers row using SQL built from the fields. Mode "0" inserts after a
 * duplicate-name check; any other mode updates the row whose id comes from getCusId. After a write
 * it sends an empty message to the handler and closes the dialog.
 */
package unnamed;

import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Customer_Det_List_edit4;
import info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main;

public class SaveCustomerListener implements View.OnClickListener {

    public final Customer_Det_List_edit4 activity;

    public final EditText nameField;
    public final EditText gsmField;
    public final EditText addressField;
    public final Handler handler;
    public final AutoCompleteTextView groupField;
    public final AutoCompleteTextView accountView;
    public final String mode;
    public final AlertDialog dialog;

    public SaveCustomerListener(Customer_Det_List_edit4 activity, EditText nameField, AutoCompleteTextView groupField, AutoCompleteTextView accountView, String mode, AlertDialog dialog, EditText gsmField, EditText addressField, Handler handler) {
        this.activity = activity;
        this.nameField = nameField;
        this.groupField = groupField;
        this.accountView = accountView;
        this.mode = mode;
        this.dialog = dialog;
        this.gsmField = gsmField;
        this.addressField = addressField;
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        // All three checks are evaluated, so every field is tested rather than stopping at the
        // first failure.
        boolean nameValid = EditTextValidator.isNotEmpty(this.nameField);
        boolean groupValid = EditTextValidator.isNotEmpty(this.groupField);
        boolean accValid = EditTextValidator.isNotEmpty(this.accountView);

        // The account must match an existing account of the tree. Otherwise it is flagged even
        // when not empty.
        if (this.activity.helper.queryAccount(this.accountView.getText().toString()).getCount() == 0) {
            this.accountView.setError(this.activity.getString(R.string.not_exists));
            accValid = false;
        }
        boolean groupExists = true;

        // An empty group name skips this prompt; that case already fails groupValid.
        if (this.activity.helper.queryGroupByName(this.groupField.getText().toString()).getCount() == 0 && !this.groupField.getText().toString().equals("")) {
            groupExists = false;
            this.activity.categoryName = this.groupField.getText().toString();
            // The group name is stored on the activity before the prompt starts, so confirmYesNo
            // has it to work with.
            this.activity.confirmYesNo(this.activity.getString(R.string.validation_add_group), this.activity.getString(R.string.validation_add_group) + "#" + this.activity.categoryName, this.activity);
        }
        // A new group that is not yet confirmed stops the save here; nothing is written and the
        // dialog stays open.
        if (!groupExists && !Customer_Det_List_edit4.isConfirmedYes(this.activity))
            return;


        if (nameValid && groupValid && accValid) {
            // The account id is looked up by name; an unknown name has already failed the check
            // above.
            int accId = this.activity.helper.getAccountId(this.accountView.getText().toString());
            if (this.mode.equals("0")) {
                // The name is trimmed for this check, the same way it is stored. A duplicate shows
                // a 5000 ms snackbar, hides the keyboard and closes the dialog without saving.
                if (this.activity.helper.queryCustomerDuplicate(this.nameField.getText().toString().trim()).getCount() > 0) {
                    this.activity.helper.showSnackbar(this.activity, this.activity.rootLayout, this.nameField.getText().toString().trim() + " : " + this.activity.getString(R.string.exist), 5000, 2);
                    FragmentStatePagerSupport_Main.hideKeyboard(this.activity);
                    this.dialog.dismiss();
                    return;
                }
                // Quotes are doubled in every text value, and the group id comes from a subquery
                // by name, so the group row must exist by the time this runs.
                String sqlStatement = "insert into customers (name,gsm,address,acc_p_id,g_id) values('" + this.nameField.getText().toString().trim().replace("'", "''") + "','" + this.gsmField.getText().toString().replace("'", "''") + "','" + this.addressField.getText().toString().replace("'", "''") + "','" + accId + "',"
                        + "(select b.id from groups b where b.name='" + this.groupField.getText().toString().replace("'", "''") + "') ) ";
                this.activity.helper.execSql(sqlStatement);
                this.handler.sendMessage(this.handler.obtainMessage());
            } else if (this.mode != null) {
                String sqlStatement = "update customers set name='" + this.nameField.getText().toString().trim().replace("'", "''") + "',gsm='" + this.gsmField.getText().toString().replace("'", "''") + "',address='" + this.addressField.getText().toString().replace("'", "''") + "',acc_p_id='" + accId
                        + "',g_id=(select b.id from groups b where b.name='" + this.groupField.getText().toString().replace("'", "''") + "') where id='" + Customer_Det_List_edit4.getCusId(this.activity) + "' and id>0 ";
                this.activity.helper.execSql(sqlStatement);
                this.handler.sendMessage(this.handler.obtainMessage());
            }
            // Only reached when all three fields are valid; invalid input leaves the dialog open
            // for correction.
            this.dialog.dismiss();
        }
    }
}
