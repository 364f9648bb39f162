/*
 * Flips a category's favourite flag when the dialog is confirmed. The icon's tag shows whether the
 * star is currently off, the category row with the shown name is updated, and the list is then
 * reloaded in the background with the transaction id reset to 0.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Invs3;

public class CategoryFavDialogListener implements DialogInterface.OnClickListener {
    public final Invs3 invs;
    public final TextView nameView;
    public final ImageView iconView;

    public CategoryFavDialogListener(Invs3 invs, TextView nameView, ImageView iconView) {
        this.invs = invs;
        this.nameView = nameView;
        this.iconView = iconView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // Without both views there is no name or current state to read, so nothing changes.
            if (nameView != null && iconView != null) {
                // The tag holds the drawable id of the star on show. btn_star_big_off makes fav
                // "1", and any other id makes it "0". A tag that is not an integer throws and ends
                // in the toast.
                String fav = (Integer.parseInt(iconView.getTag().toString()) ==
                        android.R.drawable.btn_star_big_off) ? "1" : "0";
                // quotes in the category name are doubled so they stay inside the SQL literal
                invs.dbHelper.execSql("update categ set fav=" + fav + " where name = '" +
                        nameView.getText().toString().replace("'", "''") + "'");
                // Reset to 0 before the background reload starts.
                Invs3.setTransactionId(invs, 0);
                invs.loadInBackground();
            }
        } catch (Exception e) {
            Toast.makeText(
                invs.getApplicationContext(),
                invs.getString(R.string.sql_error),
                Toast.LENGTH_LONG
            ).show();
        }
    }
}
