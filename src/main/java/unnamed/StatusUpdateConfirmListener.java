package unnamed;

import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Money_Balance_Report;

/**
 * Enables or disables the confirmed category: an "off" star becomes a favourite (fav=1), any
 * other becomes 0. Then the money balances reload.
 */
public class StatusUpdateConfirmListener implements DialogInterface.OnClickListener {
    public final Money_Balance_Report report;
    public final TextView nameView;
    public final ImageView statusIcon;

    public StatusUpdateConfirmListener(Money_Balance_Report report, TextView nameView, ImageView statusIcon) {
        this.report = report;
        this.nameView = nameView;
        this.statusIcon = statusIcon;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            String fav = Integer.parseInt(statusIcon.getTag().toString()) == android.R.drawable.btn_star_big_off ? "1" : "0";
            report.dbHelper.execSql("update categ set fav=? where name = ?", fav, nameView.getText().toString());
            report.startLoad();
        } catch (Exception e) {
            Toast.makeText(report.getApplicationContext(), report.getString(R.string.sql_error), Toast.LENGTH_LONG).show();
        }
    }
}
