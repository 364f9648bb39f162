package unnamed;

import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Account_Tree_Main;

/** Yes on the enable/disable prompt: flips the row's flag the same way Account_Tree_Det does. */
public class StatusConfirmListener6 implements DialogInterface.OnClickListener {
    public final Account_Tree_Main activity;
    public final TextView nameView;
    public final ImageView statusIcon;

    public StatusConfirmListener6(Account_Tree_Main activity, TextView nameView, ImageView statusIcon) {
        this.activity = activity;
        this.nameView = nameView;
        this.statusIcon = statusIcon;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            String flag = Integer.parseInt(statusIcon.getTag().toString()) == android.R.drawable.btn_star_big_off ? "1" : "0";
            activity.repository.execSql("update categ set fav=? where name = ?", flag, String.valueOf(nameView.getText()));
            activity.refreshAccounts();
        } catch (Exception e) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.sql_error), Toast.LENGTH_LONG).show();
        }
    }
}
