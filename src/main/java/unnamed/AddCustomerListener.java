/*
 * Handles the confirm button of an add-record dialog by checking that the name, phone and address
 * fields are filled in. It then inserts a row built from them into the owning activity's current
 * table, reloads the activity's data and closes the dialog. When that table is "suppliers", the
 * row goes into customers instead, with cus_type_id set to 1.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import info.zalmenia.inventory.old.BranchList_edit;

public class AddCustomerListener implements View.OnClickListener {
    public final BranchList_edit activity;
    public final AutoCompleteTextView nameField;
    public final EditText phoneField;
    public final EditText addressField;
    public final AlertDialog dialog;

    public AddCustomerListener(BranchList_edit activity , AutoCompleteTextView nameField, EditText phoneField, EditText addressField, AlertDialog dialog) {
        this.activity = activity;
        this.nameField = nameField;
        this.phoneField = phoneField;
        this.addressField = addressField;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Each validator call sits before the &&, so all three fields are checked even after one
        // fails; swapping the operands would skip the later checks once valid is false.
        boolean valid = EditTextValidator.isNotEmpty(nameField);
        valid = EditTextValidator.isNotEmpty(phoneField) && valid;
        valid = EditTextValidator.isNotEmpty(addressField) && valid;
        if (valid) {
            // Single quotes are doubled so the values stay inside their SQL string literals.
            if (activity.tableName.equals("suppliers")) {
                // Only the name is trimmed, while phone and address keep any surrounding spaces.
                activity.dbHelper.execSql("insert into customers (name,gsm,address,cus_type_id )  values( '" +
                        nameField.getText().toString().trim().replace("'", "''") + "','" + phoneField.getText().toString().replace("'", "''") + "','" + addressField.getText().toString().replace("'", "''") + "',1  )");
            } else {
                // Any other table gets just name, gsm and address, with the activity's table name
                // inserted into the statement as given.
                activity.dbHelper.execSql("insert into " + activity.tableName + "  (name,gsm,address )  values( '" +
                        nameField.getText().toString().trim().replace("'", "''") + "','" + phoneField.getText().toString().replace("'", "''") + "','" + addressField.getText().toString().replace("'", "''") + "'  )");
            }
            // The reload runs before the dismiss, so the list already holds the new row; on
            // invalid input neither step runs and the dialog stays open.
            activity.loadData();
            dialog.dismiss();
        }
    }
}
