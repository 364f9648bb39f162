/*
 * Dialog button handler that flips the fav flag of the categ row matching the shown name, then
 * resets selectedDay and reloads the report.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Report4_purchases;

public class FavoriteToggleListener2 implements DialogInterface.OnClickListener {
  public final Report4_purchases reportActivity;
  public final TextView nameView;
  public final ImageView favoriteIcon;

  public FavoriteToggleListener2(Report4_purchases reportActivity, TextView nameView, ImageView favoriteIcon) {
    this.reportActivity = reportActivity;
    this.nameView = nameView;
    this.favoriteIcon = favoriteIcon;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    try {
      if (this.nameView == null || this.favoriteIcon == null)
        return;

      // The icon's tag must hold an int drawable id: the off star gives fav=1 and any other id
      // gives fav=0. A null or non-numeric tag throws and lands in the catch.
      String fav = (Integer.parseInt(this.favoriteIcon.getTag().toString()) == android.R.drawable.btn_star_big_off)
          ? "1"
          : "0";

      // Quotes in the name are doubled so they stay inside the SQL literal
      String name = String.valueOf(this.nameView.getText()).replace("'", "''");
      this.reportActivity.dao.execSql("update categ set fav=" + fav + " where name = '" + name + "'");

      this.reportActivity.selectedDay = 0;
      this.reportActivity.reloadItems();
    } catch (Exception e) {
      // Every exception, whether from the tag, the update or the reload, shows the same SQL error
      // toast.
      Toast.makeText(this.reportActivity.getApplicationContext(), this.reportActivity.getString(R.string.sql_error),
          Toast.LENGTH_LONG).show();
    }
  }
}
