/*
 * Dialog button handler that hands the typed group name to DatabaseHelper and then closes the
 * dialog.
 */
package unnamed;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

public class GroupNameSaveListener implements View.OnClickListener {
    public final DatabaseHelper helper;
    public final EditText nameInput;
    public final Context context;
    public final AlertDialog dialog;

    public GroupNameSaveListener(DatabaseHelper dbHelper, EditText edtName, Context ctx, AlertDialog alertDialog) {
        helper = dbHelper;
        nameInput = edtName;
        context = ctx;
        dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        try {
            // The handler acts only when the static current is set. The text is stored in
            // enteredText before applyEnteredText runs, which is the order that call depends on.
            if (DatabaseHelper.current != null) {
                helper.enteredText = nameInput.getText().toString();
                DatabaseHelper.applyEnteredText(helper, context);
            }

        } catch (Exception e) {
        }
        // Exceptions above are swallowed, so the dialog closes whether or not the save succeeded.
        dialog.dismiss();
    }
}
