package unnamed;

import android.content.DialogInterface;
import android.widget.TextView;
import android.widget.Toast;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Report8_item_movement_daily;

/** "Yes" of the delete prompt: removes the entry whose id is shown in idView and reloads the list. */
public class DeleteItemListener3 implements DialogInterface.OnClickListener {
    public final Report8_item_movement_daily activity;
    public final TextView idView;

    public DeleteItemListener3(Report8_item_movement_daily activity, TextView idView) {
        this.activity = activity;
        this.idView = idView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            if (idView != null) {
                String id = idView.getText().toString();
                activity.dataHelper.db.execSQL("delete from transactions where id=?", new Object[]{id});
                activity.reloadItems();
            }
        } catch (Exception e) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.sql_error), Toast.LENGTH_LONG).show();
        }
    }
}
