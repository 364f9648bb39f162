/*
 * Dialog button handler that writes 1 or 0 into the categ table's fav column for the named
 * category, decided by the star image currently shown, then resets st and refreshes the list.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Customer_Det_List_edit5;

/**
 * Toggles the favourite flag of the category shown in the text view.
 */
public class CategoryFavoriteListener2 implements DialogInterface.OnClickListener {

    public final Customer_Det_List_edit5 activity;
    public final TextView textView;
    public final ImageView imageView;

    public CategoryFavoriteListener2(Customer_Det_List_edit5 activity, TextView name, ImageView fav_icon) {
        this.activity = activity;
        this.textView = name;
        this.imageView = fav_icon;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            if (textView != null && imageView != null) {

                // The tag must hold the drawable resource id as text; the star-off drawable gives
                // 1, any other id gives 0.
                int value = (Integer.parseInt(imageView.getTag().toString()) == android.R.drawable.btn_star_big_off) ? 1 : 0;

                // Single quotes are doubled so a name like it's becomes it''s inside the SQL
                // literal.
                activity.db.execSql("update categ set fav=" + value + " where name = '" + textView.getText().toString().replace("'", "''") + "'");

                activity.st = 0;
                activity.refreshList(1);
            }
        } catch (Exception e) {
            // Any failure, including a non-numeric tag, shows the sql_error toast.
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.sql_error), Toast.LENGTH_LONG).show();
        }
    }
}
