/*
 * Dialog click handler that toggles a category's favourite flag. It reads the star icon's tag to
 * learn the current state, stores the opposite state in the categ row named by the text view, then
 * resets the report's flag and reloads the report's data.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Revaluation_Currency_Report;

public class CategoryFavoriteClickListener implements DialogInterface.OnClickListener {
    public final Revaluation_Currency_Report report;
    public final TextView nameView;
    public final ImageView favIcon;

    public CategoryFavoriteClickListener(Revaluation_Currency_Report reportBranPrice, TextView tvName, ImageView itemFav) {
        report = reportBranPrice;
        nameView = tvName;
        favIcon = itemFav;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        try {
            // If either view is missing, nothing is written and nothing is reloaded.
            if (nameView != null && favIcon != null) {
                // toggle: an "off" star becomes a favourite
                String fav = (Integer.parseInt(favIcon.getTag().toString()) == android.R.drawable.btn_star_big_off) ? "1" : "0";
                // Single quotes in the name are doubled so the name stays inside the SQL string
                // literal.
                report.myDbHelper.execSql("update categ set fav=" + fav + " where name = '" + nameView.getText().toString().replace("'", "''") + "'");
                // The flag is cleared before reloadData runs.
                report.flag = 0;
                report.reloadData();
            }
        } catch (Exception e) {
            // Any failure shows the SQL error toast, including a null or non-numeric icon tag. A
            // duration of 1 equals Toast.LENGTH_LONG.
            Toast.makeText(report.getApplicationContext(), report.getString(R.string.sql_error), 1).show();
        }
    }
}
