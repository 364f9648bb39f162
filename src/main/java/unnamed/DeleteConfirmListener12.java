package unnamed;

import android.content.DialogInterface;
import android.widget.TextView;
import android.widget.Toast;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Revenue_customer_Report;

/** "Yes" of the delete prompt: removes the bill whose id is shown in idView and reloads the list. */
public class DeleteConfirmListener12 implements DialogInterface.OnClickListener {
    public final Revenue_customer_Report activity;
    public final TextView idView;
    public final TextView nameView;

    public DeleteConfirmListener12(Revenue_customer_Report activity, TextView idView, TextView nameView) {
        this.activity = activity;
        this.idView = idView;
        this.nameView = nameView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            if (idView != null) {
                String id = idView.getText().toString();
                activity.dbHelper.db.execSQL("delete from bill_transactions where bill_id=?", new Object[]{id});
                activity.dbHelper.db.execSQL("delete from bills where id=?", new Object[]{id});
                activity.reloadInBackground();
            }
        } catch (Exception e) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.sql_error), Toast.LENGTH_LONG).show();
        }
    }
}
