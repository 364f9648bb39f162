/*
 * Dialog click handler for Account_Tree_Det. It reads the star icon's tag to choose the new fav
 * value, updates the categ row whose name matches the text view through accountDb, then resets the
 * list position and reloads in the background.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Account_Tree_Det;

/*Toggles the favourite flag of the category shown in the name view*/		
public class CategoryFavClickListener implements DialogInterface.OnClickListener {

    public final Account_Tree_Det activity;

    public CategoryFavClickListener(Account_Tree_Det activity, TextView nameView, ImageView favIcon) {
        super();
        this.activity = activity;
        this.nameView = nameView;
        this.favIcon = favIcon;

    }

    public final TextView nameView;
    public final ImageView favIcon;

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        try {
            String updq;
            // Without both views there is nothing to read, so the click does nothing.
            if (nameView == null || favIcon == null)
                return;
            // The tag must hold a drawable id as text. The off-star id sets fav to 1 and any other
            // id sets 0. A missing or non-numeric tag throws and ends in the toast below.
            if (Integer.parseInt(favIcon.getTag().toString()) == android.R.drawable.btn_star_big_off)
                updq = "1";
            else
                updq = "0";

            // quotes in the name are doubled so they stay inside the SQL literal
            this.activity.accountDb.executeSql("update categ set fav=" + updq + " where name = '"
                    + String.valueOf(nameView.getText()).replace("'", "''") + "'");
            // The list is reset to its first position before the reload starts.
            activity.listPosition = 0;
            this.activity.reloadInBackground();
        } catch (Exception e) {
            // Parse failures and SQL failures alike end here and show the sql_error string.
            Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.sql_error), Toast.LENGTH_LONG).show();
        }
    }
}
