/*
 * When the dialog button is pressed, deletes the transactions row whose id is the TextView's text.
 * It then resets the activity's selectedIndex to 0 and reloads its items, and any exception shows
 * a long toast with the sql_error string.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.TextView;
import android.widget.Toast;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Report8_item_movement;

public class DeleteTransactionListener8 implements DialogInterface.OnClickListener {
    public final Report8_item_movement activity;
    public final TextView textView;

    public DeleteTransactionListener8(Report8_item_movement activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        try {
            if (this.textView != null) {
                // Each single quote is doubled so the id stays inside the quoted SQL literal, e.g.
                // text O'1 becomes 'O''1'.
                this.activity.dbHelper.executeSql("delete from transactions where id='"
                        + String.valueOf(this.textView.getText()).replace("'", "''") + "'");
                this.activity.selectedIndex = 0;
                this.activity.reloadItems();
            }
        } catch (Exception e) {
            Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.sql_error), Toast.LENGTH_LONG).show();
        }
    }
}
