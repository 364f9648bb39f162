/*
 * Handles the confirm button of an edit dialog. It copies the name and code fields into the
 * editor's temporary values, sets edit mode 1, asks the editor to apply the edit and then closes
 * the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

public class EditDialogConfirmListener implements View.OnClickListener {
    public final DialogOwner2 editor;
    public final AlertDialog dialog;

    public EditDialogConfirmListener(DialogOwner2 editor, AlertDialog dialog) {
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            editor.mode = 1;
            // A null text is stored as an empty string, so applyEdit gets non-null temporary
            // values.
            if (editor.nameEdit.getText() == null) {
                editor.tempName = "";
            } else {
                editor.tempName = editor.nameEdit.getText().toString();
            }
            if (editor.codeEdit.getText() == null) {
                editor.tempCode = "";
            } else {
                editor.tempCode = editor.codeEdit.getText().toString();
            }
            editor.applyEdit();
        } catch (Exception ex) {
        }

        // Runs after the try block, so the dialog closes even when reading the fields or applying
        // the edit throws.
        dialog.dismiss();
    }
}
