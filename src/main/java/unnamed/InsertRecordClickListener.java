/*
 * Save handler for a dialog that inserts one name, gsm and address row only when all three fields
 * are non-empty. The table name "suppliers" is written into customers with cus_type_id 1, and any
 * other table name gets a plain insert into that table. After a successful insert the activity
 * reloads its records and the dialog is dismissed. If any field is empty, nothing is inserted and
 * the dialog stays open.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import info.zalmenia.inventory.activity.Info_edit2;

public class InsertRecordClickListener implements View.OnClickListener {
    public final Info_edit2 activity;
    public final AutoCompleteTextView nameInput;
    public final EditText gsmInput;
    public final EditText addressInput;
    public final android.support.v7.app.AlertDialog dialog;

    public InsertRecordClickListener(Info_edit2 activity, AutoCompleteTextView nameInput, EditText gsmInput, EditText addressInput, android.support.v7.app.AlertDialog dialog) {
        this.activity = activity;
        this.nameInput = nameInput;
        this.gsmInput = gsmInput;
        this.addressInput = addressInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // All three fields are always checked instead of stopping at the first empty one, so
        // isNotEmpty runs on each of them every time.
        boolean isError = false;
        if(!InputValidator.isNotEmpty(nameInput))
            isError = true;
        if(!InputValidator.isNotEmpty(gsmInput))
            isError = true;
        if(!InputValidator.isNotEmpty(addressInput))
            isError = true;

        if(!isError) {
            // single quotes are doubled so that the values stay inside their SQL literals
            String name = nameInput.getText().toString().trim().replace("'", "''");
            // Only the name is trimmed; gsm and address keep any leading or trailing spaces.
            String gsm = gsmInput.getText().toString().replace("'", "''");
            String address = addressInput.getText().toString().replace("'", "''");
            // tableName goes into the SQL unquoted, so it must name a table that has name, gsm and
            // address columns.
            if(activity.tableName.equals("suppliers"))
                activity.dao.executeSql("insert into customers (name,gsm,address,cus_type_id )  values( '"+name+"','"+gsm+"','"+address+"',1  )");
            else
                activity.dao.executeSql("insert into "+activity.tableName+"  (name,gsm,address )  values( '"+name+"','"+gsm+"','"+address+"'  )");

                // The list is reloaded before the dialog closes.
                activity.loadRecords();
            dialog.dismiss();
        }

    }
}
