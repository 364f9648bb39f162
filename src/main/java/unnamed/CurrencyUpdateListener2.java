/*
 * Handles the confirm button of a currency edit dialog. When the name, fils and code fields are
 * all non-empty, it rewrites the currency row matched by its original name, sets the pager's
 * refresh flag and reloads the list. The dialog is dismissed in every case.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main;
import info.zalmenia.inventory.old.CurrList_edit;

public class CurrencyUpdateListener2 implements View.OnClickListener {
    public final CurrList_edit list;
    public final EditText nameField;
    public final EditText filsField;
    public final AutoCompleteTextView codeField;
    public final String originalName;
    public final AlertDialog dialog;

    public CurrencyUpdateListener2(CurrList_edit list, EditText nameField, EditText filsField,
                                   AutoCompleteTextView codeField, String originalName, AlertDialog dialog) {
        this.list = list;
        this.nameField = nameField;
        this.filsField = filsField;
        this.codeField = codeField;
        this.originalName = originalName;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        boolean validName = EditTextValidator.isNotEmpty(nameField);
        boolean validSub = EditTextValidator.isNotEmpty(filsField);
        boolean validCode = EditTextValidator.isNotEmpty(codeField);
        // The non-short-circuit & runs all three validators even when the first one fails.
        if (validName & validSub & validCode) {
            // Single quotes are doubled so the values stay inside the SQL literals.
            list.dbHelper.execSql("update currency  set name = '" + nameField.getText().toString().replace("'", "''") + "' , fils_name = '" + filsField.getText().toString().replace("'", "''") + "' , code_name = '" + codeField.getText().toString().replace("'", "''") + "'  where name='" + String.valueOf(originalName).replace("'", "''") + "'");
            FragmentStatePagerSupport_Main.needsRefresh = true;
            list.refreshList();
        }
        // Dismissal happens whether or not the update ran, so input that fails validation closes
        // the dialog without saving.
        dialog.dismiss();
    }
}
