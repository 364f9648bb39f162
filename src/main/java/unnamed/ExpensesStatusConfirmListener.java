package unnamed;

import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Report9_expenses_balance_daily_det;

/** "Yes" of the enable/disable prompt: flips the fav flag of the category named in nameView. */
public class ExpensesStatusConfirmListener implements DialogInterface.OnClickListener {
    public final Report9_expenses_balance_daily_det activity;
    public final TextView nameView;
    public final ImageView favIcon;

    public ExpensesStatusConfirmListener(Report9_expenses_balance_daily_det activity, TextView nameView, ImageView favIcon) {
        this.activity = activity;
        this.nameView = nameView;
        this.favIcon = favIcon;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            if (nameView != null && favIcon != null) {
                // the tag holds the icon's drawable id: an off star becomes a favourite
                String fav = Integer.parseInt(favIcon.getTag().toString()) == android.R.drawable.btn_star_big_off ? "1" : "0";
                activity.dbHelper.db.execSQL("update categ set fav=? where name=?", new Object[]{fav, nameView.getText().toString()});
                activity.reloadData();
            }
        } catch (Exception e) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.sql_error), Toast.LENGTH_LONG).show();
        }
    }
}
