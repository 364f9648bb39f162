package unnamed;

import android.content.DialogInterface;
import android.widget.TextView;
import android.widget.Toast;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Report3_expense_balance;

/** "Yes" of the delete prompt: removes the entry whose id is shown in idView and reloads the list. */
public class ExpenseRemoveConfirmListener implements DialogInterface.OnClickListener {
    public final Report3_expense_balance activity;
    public final TextView idView;

    public ExpenseRemoveConfirmListener(Report3_expense_balance activity, TextView idView) {
        this.activity = activity;
        this.idView = idView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            if (idView != null) {
                String id = idView.getText().toString();
                activity.dao.db.execSQL("delete from transactions where id=?", new Object[]{id});
                activity.reloadRows();
            }
        } catch (Exception e) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.sql_error), Toast.LENGTH_LONG).show();
        }
    }
}
