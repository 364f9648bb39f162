/*
 * Confirm handler for Customer_Det_List_edit4. It writes the opposite of the star's state to the
 * fav column of the categ row named by nameView, then reloads the rows with argument 2; the star
 * image is not changed here.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.TextView;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

/** Yes on the enable/disable prompt of a row: flips its flag and reloads the rows. */
public class StatusToggleListener3 implements DialogInterface.OnClickListener {
    public final Customer_Det_List_edit4 activity;
    public final TextView nameView;
    public final ImageView statusIcon;

    public StatusToggleListener3(Customer_Det_List_edit4 activity, TextView nameView, ImageView statusIcon) {
        this.activity = activity;
        this.nameView = nameView;
        this.statusIcon = statusIcon;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The tag must parse as an int. The off star gives "1" and any other id gives "0".
        String flag = Integer.parseInt(statusIcon.getTag().toString()) == android.R.drawable.btn_star_big_off ? "1" : "0";
        activity.helper.execSql("update categ set fav=? where name = ?", flag, String.valueOf(nameView.getText()));
        activity.reloadItems(2);
    }
}
