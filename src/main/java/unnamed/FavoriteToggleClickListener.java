/*
 * Dialog button handler that flips a category's favourite flag. It reads the current star icon
 * from the image view's tag, writes the opposite value to the categ table for the named row, then
 * resets the selection and refreshes the list.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Report6_expenses;

public class FavoriteToggleClickListener implements DialogInterface.OnClickListener {
    public final TextView nameView;
    public final ImageView favView;
    public final Report6_expenses activity;

    public FavoriteToggleClickListener(Report6_expenses activity, TextView view, ImageView favoriteView) {
        this.activity = activity;
        this.nameView = view;
        this.favView = favoriteView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            if (nameView != null && favView != null) {
                String fav = "0";
                // The tag is compared against the resource id of the off star drawable.
                int tag = android.R.drawable.btn_star_big_off;
                // An off star writes fav=1 and any other numeric tag writes fav=0; a null or
                // non-numeric tag throws and ends in the error toast.
                if (Integer.parseInt(favView.getTag().toString()) == tag) {
                    fav = "1";
                }
                activity.repository.executeSql("update categ set fav=" + fav + " where name = '"
                        + nameView.getText().toString().replace("'", "''") + "'");
                activity.lastSelected = 0;
                activity.refreshList();
            }
        } catch (Exception e) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.sql_error), Toast.LENGTH_LONG).show();
        }
    }
}
