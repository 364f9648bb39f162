/*
 * Dialog button handler that toggles a category's favourite flag: it reads the star state from the
 * ImageView's tag, writes the opposite value to categ.fav for the row whose name matches the
 * TextView text, then resets the pending index and refreshes. Any exception, including a
 * non-numeric or null tag, shows the sql_error toast instead.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Bills;

public class CategoryFavClickListener2 implements DialogInterface.OnClickListener {
    public final Bills activity;
    public final ImageView iv;
    public final TextView tv;

    public CategoryFavClickListener2(Bills activity, TextView tv, ImageView iv) {
        this.activity = activity;
        this.tv = tv;
        this.iv = iv;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            if (tv == null || iv == null) {
                return;
            }


            String fav;
            // The tag must hold a drawable resource id as text; equal to btn_star_big_off means
            // not a favourite, so fav becomes 1, otherwise 0.
            if (Integer.parseInt(iv.getTag().toString()) == android.R.drawable.btn_star_big_off){
                fav = "1";
            } else {
                fav = "0";
            }
            // escape quotes so the name stays a single SQL literal
            String name = tv.getText().toString().replace("'", "''");
            // fav is only ever "1" or "0"; a name such as Tom's becomes 'Tom''s' inside the
            // statement.
            activity.dao.execSql("update categ set fav=" + fav + " where name = '" + name + "'");
            // Set before refresh so the reload sees index 0.
            Bills.setPendingIndex(activity, 0);
            activity.refresh();
        } catch (Exception e) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.sql_error), 1).show();
        }
    }
}
