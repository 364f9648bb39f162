/*
 * Dialog button handler that flips the favorite flag of a category. It reads the star icon's tag
 * to learn the current state and writes the opposite value to the fav column of the categ row with
 * the shown name. It then resets the activity's transaction id and reloads. Nothing happens when
 * either view is null, and any exception, including a non-numeric tag, ends in a long toast with
 * the SQL error string.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Moves2;

public class FavoriteToggleListener implements DialogInterface.OnClickListener {
    public final Moves2 activity;
    public final TextView nameView;
    public final ImageView starView;

    public FavoriteToggleListener(Moves2 activity, TextView nameView, ImageView starView) {
        this.activity = activity;
        this.nameView = nameView;
        this.starView = starView;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        try {
            if (nameView != null && starView != null) {
                int i2;
                String sql = "update categ set fav=";
                StringBuilder sb = new StringBuilder();
                sb.append(sql);
                // The tag holds a drawable id; when it equals the off star, 1 is written, and any
                // other tag writes 0.
                if (Integer.parseInt(starView.getTag().toString()) == android.R.drawable.btn_star_big_off) {
                    i2 = 1;
                } else {
                    i2 = 0;
                }
                sb.append(i2);
                sb.append(" where name = '");
                // Single quotes in the name are doubled so the name stays inside the SQL string
                // literal.
                sb.append(nameView.getText().toString().replace("'", "''"));
                sb.append("'");
                activity.billRepo.execSql(sb.toString());
                Moves2.setTransactionId(activity, 0);
                activity.reload();
            }
        } catch (Exception e) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.sql_error), 1).show();
        }
    }
}
