/*
 * Click listener that submits a name through a DatabaseHelper and then closes the dialog it was
 * built with.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

public class ConfirmClickListener2 implements View.OnClickListener {
    public final DatabaseHelper owner;
    public final String name;
    public final Context context;
    public final AlertDialog dialog;

    public ConfirmClickListener2(DatabaseHelper databaseHelper, String name, Context context, AlertDialog dialog) {
        owner = databaseHelper;
        this.name = name;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // dismiss runs only after submit returns; if submit throws, the exception is caught and
        // dropped, and the dialog stays open.
        try {

            owner.submit(name, context);
            dialog.dismiss();
        } catch (Exception e) {

        }
    }
}
