package unnamed;

import android.content.DialogInterface;
import android.widget.TextView;
import android.widget.Toast;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Report9_expenses_balance_daily;

/** "Yes" of the delete prompt: removes the entry whose id is shown in idView and reloads the list. */
public class DeleteConfirmListener2 implements DialogInterface.OnClickListener {
    public final Report9_expenses_balance_daily activity;
    public final TextView idView;

    public DeleteConfirmListener2(Report9_expenses_balance_daily activity, TextView idView) {
        this.activity = activity;
        this.idView = idView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            if (idView != null) {
                String id = idView.getText().toString();
                activity.dataManager.db.execSQL("delete from transactions where id=?", new Object[]{id});
                activity.reloadData();
            }
        } catch (Exception e) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.sql_error), Toast.LENGTH_LONG).show();
        }
    }
}
