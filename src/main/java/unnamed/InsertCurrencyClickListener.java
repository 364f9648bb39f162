/*
 * Save-button handler for a currency dialog. It checks that the code, fils-name and name fields
 * are filled, then inserts a row into the currency table through the activity's db. After that it
 * sets the pager's needsRefresh flag, reloads the activity's list and closes the dialog.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main;
import info.zalmenia.inventory.old.CurrList_edit;

public class InsertCurrencyClickListener implements View.OnClickListener {
    public final CurrList_edit activity;
    public final AutoCompleteTextView codeField;
    public final EditText filsNameField;
    public final EditText nameField;
    public final AlertDialog dialog;

    public InsertCurrencyClickListener(CurrList_edit activity,
                                       AutoCompleteTextView codeField,
                                       EditText filsNameField,
                                       EditText nameField,
                                       AlertDialog dialog) {
        this.activity = activity;
        this.codeField = codeField;
        this.filsNameField = filsNameField;
        this.nameField = nameField;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // every field is validated, so each one shows its own error
        boolean test1 = !EditTextValidator.isNotEmpty(codeField);
        boolean test2 = !EditTextValidator.isNotEmpty(filsNameField);
        boolean test3 = !EditTextValidator.isNotEmpty(nameField);

        // Returning here leaves the dialog open with the field errors showing, so the user can
        // correct them.
        if (test1 || test2 || test3) {
            return;
        }
        // single quotes are doubled so the values stay inside the SQL string literals
        activity.db
                .executeSql("insert into currency  (name,fils_name,code_name )  values( '"
                        + nameField.getText().toString().replace("'", "''") + "','"
                        + filsNameField.getText().toString().replace("'", "''") + "','"
                        + codeField.getText().toString().replace("'", "''") + "'  )");
        // The static flag is raised before the local list reloads.
        FragmentStatePagerSupport_Main.needsRefresh = true;
        activity.refreshList();
        // The dialog closes last, and only when the insert and the refresh complete without
        // throwing.
        dialog.dismiss();

    }
}
