/*
 * Dialog handler that toggles an item's favorite flag in the categ table, matching the row by the
 * name text view, then resets the report's selected index to 0 and reloads its items; any
 * exception shows the sql_error string as a toast.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Report8_item_movement;

public class ItemFavoriteListener implements DialogInterface.OnClickListener {
  public final Report8_item_movement report;
  public final ImageView favIcon;
  public final TextView nameView;

  public ItemFavoriteListener(Report8_item_movement report, TextView nameView, ImageView favIcon) {
    this.report = report;
    this.nameView = nameView;
    this.favIcon = favIcon;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    try {
      String s="0";
      if (nameView != null && favIcon != null) {
        // The tag must hold a drawable id as text; the off star means not yet a favorite, so 1 is
        // written, while any other id writes 0.
        if (Integer.parseInt(favIcon.getTag().toString()) == android.R.drawable.btn_star_big_off) {
          s = "1";
        } else {
          s = "0";
        }
        // Single quotes in the name are doubled so it stays inside the quoted SQL literal; it's
        // becomes it''s.
        if(nameView!=null)
          report.dbHelper.execSql("update categ set fav="+s+" where name = '" + nameView.getText().toString().replace("'", "''") + "'");
        report.selectedIndex = 0;

        report.reloadItems();
      }
    } catch (Exception e) {
      Toast.makeText(report.getApplicationContext(), report.getString(R.string.sql_error), Toast.LENGTH_LONG).show();
    }
  }
}
