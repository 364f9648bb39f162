/*
 * Validates a three-field customer dialog and, only when name, phone and address are all
 * non-empty, inserts one row through the activity's helper, reloads the activity's cursor and
 * closes the dialog. If the activity's tableName is "suppliers", the row goes into customers with
 * cus_type_id 1. For any other tableName the row goes into the table of that name, with no type
 * column. If any field is empty, nothing is written and the dialog stays open.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import info.zalmenia.inventory.activity.Info_edit3;

public class AddCustomerClickListener implements View.OnClickListener {
    public final Info_edit3 activity;
    public final AutoCompleteTextView nameView;
    public final EditText phoneView;
    public final EditText addressView;
    public final AlertDialog dialog;

    public AddCustomerClickListener(Info_edit3 activity, AutoCompleteTextView nameView, EditText phoneView, EditText addressView, AlertDialog dialog) {
        this.activity = activity;
        this.nameView = nameView;
        this.phoneView = phoneView;
        this.addressView = addressView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // All three checks run before the combined test, so each field's validator is called even
        // when an earlier field is already empty.
        boolean isNameNotEmpty = EditTextValidator.isNotEmpty(nameView);
        boolean isPhoneNotEmpty = EditTextValidator.isNotEmpty(phoneView);
        boolean isAddressNotEmpty = EditTextValidator.isNotEmpty(addressView);
        if (isNameNotEmpty && isPhoneNotEmpty && isAddressNotEmpty) {
            // Single quotes are doubled so the values stay inside their SQL string literals
            if (activity.tableName.equals("suppliers")) {
                // Only the name is trimmed; phone and address are stored with any leading or
                // trailing whitespace they have.
                activity.helper.execSql("insert into customers (name,gsm,address,cus_type_id )  values( '" +
                        nameView.getText().toString().trim().replace("'", "''") + "','" +
                        phoneView.getText().toString().replace("'", "''") + "','" +
                        addressView.getText().toString().replace("'", "''") +
                        "',1  )");
            }
            else {
                // The table name is taken from the activity as is and is not quoted or escaped
                // like the values.
                activity.helper.execSql("insert into " + activity.tableName + "  (name,gsm,address )  values( '" +
                        nameView.getText().toString().trim().replace("'", "''") + "','" +
                        phoneView.getText().toString().replace("'", "''") + "','" +
                        addressView.getText().toString().replace("'", "''") +
                        "'  )");
            }
            // The reload comes after the insert so the cursor can include the new row, and the
            // dismiss runs only on this success path.
            activity.reloadCursor();
            dialog.dismiss();
        }
    }
}
