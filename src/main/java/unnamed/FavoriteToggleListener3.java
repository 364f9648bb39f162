/*
 * Confirm-button handler that flips a category's favourite flag in categ and reloads the report.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Revenue_item_Report_Det;

public class FavoriteToggleListener3 implements DialogInterface.OnClickListener {
    public final Revenue_item_Report_Det activity;
    public final TextView nameView;
    public final ImageView favIcon;

    public FavoriteToggleListener3(Revenue_item_Report_Det activity,
                                   TextView nameView, ImageView favIcon) {
        this.activity = activity;
        this.nameView = nameView;
        this.favIcon = favIcon;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        try {
            // Both views must be present; otherwise nothing is written or reloaded.
            if ((nameView != null) && (favIcon != null)) {

                String fvNo = "";
                // The icon's tag holds a drawable id as text; the "off" star means not yet a
                // favourite, so fav becomes 1, and any other tag sets it to 0. A tag that is null
                // or not numeric throws, and the catch shows the sql_error toast.
                if (Integer.parseInt(favIcon.getTag().toString()) == android.R.drawable.btn_star_big_off) {
                    fvNo = "1";
                } else {
                    fvNo = "0";
                }
                // The name is matched with quotes doubled so a quote inside it stays in the
                // literal.
                activity.reportDb.execSql("update categ set fav=" + fvNo + " where name = '"
                        + nameView.getText().toString().replace("'", "''") + "'");
                // count is reset to 0 before loadData.
                activity.count = 0;
                activity.loadData();
            }
        } catch (Exception ex) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.sql_error), Toast.LENGTH_LONG).show();
        }
    }
}
