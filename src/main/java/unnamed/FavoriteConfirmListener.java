/*
 * Dialog button handler on Report1_item_balance2 that sets the fav column of the categ row named
 * by nameView. favIcon's tag holds a drawable id: the btn_star_big_off id sets fav to 1 and any
 * other id sets 0. After the update it resets selectedIndex to 0 and reloads the categories. If
 * either view is null, nothing happens.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Report1_item_balance2;

public class FavoriteConfirmListener implements DialogInterface.OnClickListener {
    public final Report1_item_balance2 activity;
    public final TextView nameView;
    public final ImageView favIcon;

    public FavoriteConfirmListener(Report1_item_balance2 report1_item_balance,
                                   TextView nameView,
                                   ImageView favIcon)
    {
        this.activity = report1_item_balance;
        this.nameView = nameView;
        this.favIcon = favIcon;
    }
    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        try  {
            if (this.nameView != null && favIcon != null) {
                // The tag's toString must parse as an int; a null tag or non-numeric text throws
                // here and ends in the sql_error toast.
                int res = Integer.parseInt(favIcon.getTag().toString());
                String fav = "0";
                if (res == android.R.drawable.btn_star_big_off) {//favour

                    fav = ("1");
                } else {//unfavour

                    fav = ("0");
                }
                // Doubling single quotes keeps the name inside the SQL literal, so it's is sent as
                // 'it''s'.
                activity.dataHelper.executeSql("update categ set fav=" + fav + " where name = '"
                        + nameView.getText().toString().replace("'", "''") + "'");
                activity.selectedIndex = 0;
                activity.reloadCategories();

            }
        } catch (Exception e2) {
            Toast.makeText(activity.getApplicationContext(),
                    activity.getString(R.string.sql_error)
                    , Toast.LENGTH_LONG).show();
        }
    }
}
