package unnamed;

import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Accounts_Total_Report;

/**
 * Enables or disables the confirmed category: an "off" star becomes a favourite (fav=1), any
 * other becomes 0. Then the report reloads.
 */
public class UpdateStatusListener implements DialogInterface.OnClickListener {
    public final Accounts_Total_Report report;
    public final TextView nameView;
    public final ImageView statusIcon;

    public UpdateStatusListener(Accounts_Total_Report report, TextView nameView, ImageView statusIcon) {
        this.report = report;
        this.nameView = nameView;
        this.statusIcon = statusIcon;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            String fav = Integer.parseInt(statusIcon.getTag().toString()) == android.R.drawable.btn_star_big_off ? "1" : "0";
            report.dbHelper.execSql("update categ set fav=? where name = ?", fav, nameView.getText().toString());
            report.startLoading();
        } catch (Exception e) {
            Toast.makeText(report.getApplicationContext(), report.getString(R.string.sql_error), Toast.LENGTH_LONG).show();
        }
    }
}
