/*
 * Dialog button handler that deletes the transaction whose id is the text of a given TextView,
 * using the activity's database helper, and reports any failure with a toast.
 */
package unnamed;

import android.content.DialogInterface;
import android.database.DatabaseUtils;
import android.widget.TextView;
import android.widget.Toast;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Main;

public class DeleteTransactionClickListener2 implements DialogInterface.OnClickListener {
    public final Main mainActivity;
    public final TextView messageView;

    public DeleteTransactionClickListener2(Main main, TextView messageView) {
        this.mainActivity = main;
        this.messageView = messageView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            if (messageView != null) {
                // sqlEscapeString quotes the text and doubles any inner quotes, so the text 12
                // yields the condition id='12'.
                mainActivity.dbHelper.execSql("delete from transactions where id=" + DatabaseUtils.sqlEscapeString(String.valueOf(messageView.getText())));
                mainActivity.pendingIndex = 0;
            }
        } catch (Exception e) {
            // Any exception from the delete ends here, and pendingIndex is then left unchanged.
            Toast.makeText(mainActivity.getApplicationContext(), mainActivity.getString(R.string.sql_error), Toast.LENGTH_LONG).show();
        }
    }
}
