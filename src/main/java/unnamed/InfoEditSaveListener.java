/*
 * Save-button handler for an edit dialog: once name, gsm and address are all non-empty, it
 * rewrites the record found by its original name, reloads the list and closes the dialog.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import info.zalmenia.inventory.activity.Info_edit2;

public class InfoEditSaveListener implements View.OnClickListener {
    public final Info_edit2 activity;
    public final AutoCompleteTextView nameField;
    public final EditText gsmField;
    public final EditText addressField;
    public final String originalName;
    public final AlertDialog dialog;

    public InfoEditSaveListener(Info_edit2 activity, AutoCompleteTextView nameField,
                         EditText gsmField, EditText addressField,
                         String originalName, AlertDialog dialog) {
        this.activity = activity;
        this.nameField = nameField;
        this.gsmField = gsmField;
        this.addressField = addressField;
        this.originalName = originalName;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Each field is checked separately instead of stopping at the first empty one, so every
        // validator call runs on every click.
        boolean isValid = EditTextValidator.isNotEmpty(nameField);
        if (!EditTextValidator.isNotEmpty(gsmField)) {
            isValid = false;
        }

        if (!EditTextValidator.isNotEmpty(addressField)) {
            isValid = false;
        }
        // When any field is empty no SQL runs and the dialog stays open.
        if (isValid) {
            // The table name comes from the activity as is; each value has its single quotes
            // doubled, and only the new name is trimmed, so gsm and address keep surrounding
            // spaces. String.valueOf turns a null original name into the text "null", which then
            // becomes the match value.
            activity.dao
                    .execSql("update "
                            + activity.tableName
                            + "  set name = '"
                            + nameField.getText().toString().trim().replace("'", "''")
                            + "' "
                            + ",gsm='" + gsmField.getText().toString().replace("'", "''")
                            + "' ,address='"
                            + addressField.getText().toString().replace("'", "''")
                            + "'  where name='" + String.valueOf(originalName).replace("'", "''") + "'");
            // The reload comes before the dismiss, so the list already shows the updated row when
            // the dialog closes.
            activity.loadRecords();
            dialog.dismiss();
        }
    }
}
