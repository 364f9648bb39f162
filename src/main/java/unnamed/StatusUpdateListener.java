/*
 * Serves two screens, Bill_edit and Bills2. Each constructor sets one owner and leaves the other
 * null, and onClick chooses its path by testing bills. Both paths write the flipped fav value to
 * the categ row named by nameText. Bills2 then reloads its bills, while Bill_edit redraws the star
 * and tag itself.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.TextView;

import info.zalmenia.inventory.activity.Bill_edit;
import info.zalmenia.inventory.activity.Bills2;

/** Yes to enabling or disabling a category (its star). */
public class StatusUpdateListener implements DialogInterface.OnClickListener {
    /**
     * Exactly one of billEdit and bills is set, depending on the constructor used; the two fields
     * are not final because each constructor assigns only one of them.
     */
    public Bill_edit billEdit;
    public Bills2 bills;
    public final TextView nameText;
    public final ImageView enableImage;

    public StatusUpdateListener(Bill_edit billEdit, TextView nameText, ImageView enableImage) {
        this.billEdit = billEdit;
        this.nameText = nameText;
        this.enableImage = enableImage;
    }

    public StatusUpdateListener(Bills2 bills, TextView nameText, ImageView enableImage) {
        this.bills = bills;
        this.nameText = nameText;
        this.enableImage = enableImage;
    }

    /** The star's tag holds its drawable id: the off star enables (fav=1), the on star disables. */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        String fav = Integer.parseInt(enableImage.getTag().toString()) == android.R.drawable.btn_star_big_off ? "1" : "0";
        String sql = "update categ set fav=? where name=?";
        // With the Bill_edit constructor bills stays null, so the else path runs, and there
        // billEdit is always set.
        if (bills != null) {
            bills.dataHelper.execSql(sql, fav, nameText.getText().toString());
            bills.reloadBills();
        } else {
            billEdit.helper.execSql(sql, fav, nameText.getText().toString());
            int star = "1".equals(fav) ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off;
            enableImage.setImageResource(star);
            // The tag is stored as an Integer here rather than a String, but toString on the next
            // click still yields the decimal id, so the parseInt above keeps working.
            enableImage.setTag(star);
        }
    }
}
