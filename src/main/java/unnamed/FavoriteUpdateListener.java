/*
 * Dialog button handler that flips the fav value of the categ row named by nameView, based on the
 * drawable id held in favIcon's tag. It then resets the report's mode to 0 and reloads its data.
 * Any failure, including a missing or non-numeric tag, shows an SQL error toast.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Bills2_Report;

public class FavoriteUpdateListener implements DialogInterface.OnClickListener {

    public final Bills2_Report report;

    public final TextView nameView;

    public final ImageView favIcon;

    public FavoriteUpdateListener(Bills2_Report report, TextView nameView, ImageView favIcon) {
        this.report = report;
        this.nameView = nameView;
        this.favIcon = favIcon;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            if (nameView == null || favIcon == null) return;
            String tag = favIcon.getTag().toString();
            // A tag equal to the "off" star id sets fav=1; any other numeric tag sets 0.
            String fav = Integer.parseInt(tag) == android.R.drawable.btn_star_big_off ? "1" : "0";
            // Single quotes in the name are doubled to keep the SQL string literal intact.
            report.dataManager.execSql("update categ set fav=" + fav + " where name = '" + nameView.getText().toString().replace("'", "''") + "'");
            Bills2_Report.setMode(report, 0);
            report.reloadData();
        } catch (Exception e) {
            Toast.makeText(report.getApplicationContext(), report.getString(R.string.sql_error), Toast.LENGTH_LONG).show();
        }
    }
}
