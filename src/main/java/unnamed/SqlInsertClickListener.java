/*
 * Dialog button that inserts the typed text through helper.insertValue, using the stored table,
 * column and condition, and then closes the dialog. If the insert throws, the dialog stays open
 * and a long "SQL Error." toast is shown instead.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class SqlInsertClickListener implements View.OnClickListener {
    public final DatabaseHelper helper;
    public final Context context;
    public final String table;
    public final TextView input;
    public final String column;
    public final String condition;
    public final AlertDialog dialog;

    public SqlInsertClickListener(DatabaseHelper helper, Context context, String table, TextView input, String column, String condition, AlertDialog dialog) {
        this.helper = helper;
        this.context = context;
        this.table = table;
        this.input = input;
        this.column = column;
        this.condition = condition;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            helper.insertValue(context, table, input.getText().toString(), column, condition);
            // dismiss sits inside the try, after the insert, so a failed insert never closes the
            // dialog and the typed text stays in place.
            dialog.dismiss();
        } catch (Exception ex) {
            Toast.makeText(context, "SQL Error.", 1).show();
        }
    }
}
