package unnamed;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

/**
 * Save button of a five-field item dialog. It requires the first three fields to be non-empty,
 * adjusts the code from the second field with a stored prefix, saves the item through
 * DatabaseHelper.saveItem and closes the dialog. If any of the three fields is empty it does
 * nothing, so the dialog stays open. The prefix lives in the static DatabaseHelper.codePrefix and
 * is read from settings only while it is an empty string.
 */
public class SaveButtonListener implements View.OnClickListener {

    public final EditText firstField;
    public final DatabaseHelper owner;
    public final EditText secondField;
    public final EditText thirdField;
    public final Context context;
    public final EditText fourthField;
    public final EditText fifthField;
    public final AlertDialog dialog;

    public SaveButtonListener(DatabaseHelper databaseHelper, EditText firstField, EditText secondField, EditText thirdField, Context context, EditText fourthField, EditText fifthField, AlertDialog dialog) {
        this.owner=databaseHelper;
        this.firstField=firstField;
        this.secondField=secondField;
        this.thirdField=thirdField;
        this.context=context;
        this.fourthField=fourthField;
        this.fifthField=fifthField;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        // Validate EditText
        boolean focusFlag = false;
        if (!EditTextValidator.isNotEmpty(firstField)) {
            focusFlag = false;
        } else {
            focusFlag = true;
        }
        // Each later check can only keep or clear the flag, so after all three it is true only
        // when every field passed.
        if (!EditTextValidator.isNotEmpty(secondField)) {
            focusFlag = false;
        } else {
            focusFlag = focusFlag & true;
        }
        if (!EditTextValidator.isNotEmpty(thirdField)) {
            focusFlag = false;
        } else {
            focusFlag = focusFlag & true;
        }
        if (focusFlag) {

            String barcode = secondField.getText().toString();
            // Once loaded, the prefix is reused for every later save. A failed read leaves
            // codePrefix unchanged, and the save goes on.
            if (DatabaseHelper.codePrefix.equals("")) {
                try {
                    DatabaseHelper.codePrefix = owner.readSetting(owner.prefixKey);
                } catch (Exception ex) {

                }

            }
            // A cleaned code shorter than the prefix counts as not starting with it. A code
            // not starting with the prefix is saved as prefix plus cleaned, trimmed code;
            // otherwise it is saved as typed.
            if (DatabaseHelper.codePrefix != null && !owner.cleanCode(barcode.trim()).startsWith(DatabaseHelper.codePrefix)) {
                // Example: with prefix "AB" and a trimmed code that cleans to "123", the saved
                // code is "AB123"; a code that cleans to "AB123" is saved as typed.
                barcode = DatabaseHelper.codePrefix + owner.cleanCode(barcode.trim());
            }

            String extra = "";
            // saveTarget and saveMode come from DatabaseHelper's statics, and the last argument is
            // always 0. The fifth field's text is used when getText is non-null, otherwise the
            // empty string.
            DatabaseHelper.saveItem(owner, context, DatabaseHelper.saveTarget, DatabaseHelper.saveMode, firstField.getText().toString(), barcode, thirdField.getText().toString(),
                    fourthField.getText().toString(), (fifthField.getText() != null) ? fifthField.getText().toString() : extra, 0);

            // Runs only after saveItem returns, so if saveItem throws the dialog stays open.
            dialog.dismiss();


        }
    }
}
