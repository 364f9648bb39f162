/*
 * Dialog click listener that flips the favourite flag of the category whose name nameView shows,
 * then resets the report's selection to index 0 and reloads its data.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Daily_Trans_Report2;

public class FavoriteToggleListener4 implements DialogInterface.OnClickListener {
    public final Daily_Trans_Report2 report;
    public final TextView nameView;
    public final ImageView favIcon;

    public FavoriteToggleListener4(Daily_Trans_Report2 report, TextView nameView, ImageView favIcon) {
        this.report = report;
        this.nameView = nameView;
        this.favIcon = favIcon;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            if (nameView != null && favIcon != null) {
                String fav = "0";
                // The icon's tag must hold a drawable id; the star-off id means not yet a
                // favourite, so fav becomes "1", and any other id gives "0".
                if (Integer.parseInt(favIcon.getTag().toString()) == android.R.drawable.btn_star_big_off) {
                    fav = "1";
                }
                report.helper.execSql("update categ set fav=" + fav + " where name = '" + nameView.getText().toString().replace("'", "''") + "'");
                Daily_Trans_Report2.setSelectedIndex(report, 0);
                report.reloadData();
            }
        } catch (Exception e) {
            // Any failure, such as a missing or non-numeric tag or a failed update, ends here
            // instead of reloading.
            Toast.makeText(report.getApplicationContext(), report.getString(R.string.sql_error), Toast.LENGTH_LONG).show();
        }
    }
}
