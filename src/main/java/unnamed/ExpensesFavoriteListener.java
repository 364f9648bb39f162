/*
 * Dialog button handler that flips a category's favorite flag in the database and reloads the
 * expense list. The star icon's tag holds the drawable id it currently shows, and the name view
 * supplies the category name to match. After the update, the activity's selected id is reset to 0.
 * Any error, including a tag that is not a number, shows a toast.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Expenses;

public class ExpensesFavoriteListener implements DialogInterface.OnClickListener {
    public final Expenses expenses;
    public final TextView nameView;
    public final ImageView favIcon;

    public ExpensesFavoriteListener(Expenses expenses, TextView view, ImageView v) {
        this.expenses = expenses;

        this.nameView = view;
        this.favIcon = v;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        try {
            if ((nameView != null) && (favIcon != null)) {

                // A star tagged as "off" becomes favorite (fav=1). A tag with any other drawable
                // id sets fav to 0.
                String f_mode = "0";
                if (Integer.parseInt(favIcon.getTag().toString()) == android.R.drawable.btn_star_big_off) {
                    f_mode = "1";
                }

                // Quotes in the name are doubled so they stay inside the SQL literal
                expenses.dbHelper.execSQL("update categ set fav=" + f_mode
                        + " where name = '" + nameView.getText().toString().replace("'", "''") + "'");

                // The selection is cleared before the reload so the refreshed list starts with no
                // row selected.
                expenses.selectedId = 0;
                expenses.reloadList();

            }
        } catch (final Exception ex) {
            Toast.makeText(expenses.getApplicationContext(), expenses.getString(R.string.sql_error), Toast.LENGTH_LONG).show();

        }
    }
}
