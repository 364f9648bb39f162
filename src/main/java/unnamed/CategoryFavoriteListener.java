/*
 * Dialog button handler that toggles a category's favorite flag in the categ table of the Offers
 * screen. It reads the star drawable id from the favorite view's tag, writes the opposite flag for
 * the category named in nameView, and then resets the list position and reloads the list.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Offers;

public class CategoryFavoriteListener implements DialogInterface.OnClickListener {
    public final Offers activity;
    public final TextView nameView;
    public final ImageView favoriteView;

    public CategoryFavoriteListener(Offers activity, TextView nameView, ImageView favoriteView) {
        this.activity = activity;
        this.nameView = nameView;
        this.favoriteView = favoriteView;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        try {
            if (nameView != null && favoriteView != null) {
                String fav = "0";
                // The tag must hold a numeric drawable resource id. A missing or non-numeric tag
                // throws, and the catch shows the sql_error toast.
                int favorite = Integer.parseInt(favoriteView.getTag().toString());

                // Only the "off" star turns into fav=1; any other tag value sets fav=0.
                if (favorite == android.R.drawable.btn_star_big_off) {
                    fav = "1";
                }

                // Single quotes in the name are doubled, so a name like A'B is matched as 'A''B'
                // in the SQL literal.
                String sql_update = "update categ set fav=" + fav + " where name = '"
                        + nameView.getText().toString().replace("'", "''") + "'";
                activity.billRepository.execSql(sql_update);
                // The stored list index is reset to 0 before the reload, so the list starts again
                // from the top.
                Offers.setLastIndex(activity, 0);
                activity.reloadList();
            }
        } catch (Exception e) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.sql_error), Toast.LENGTH_LONG).show();
        }
    }
}
