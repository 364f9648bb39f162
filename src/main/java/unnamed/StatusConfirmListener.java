/*
 * Sets the fav column of the categ row whose name is shown in nameView, taking the new value from
 * the drawable id stored in favIcon's tag, then runs a reload step for the screen. The three typed
 * constructors each pick their screen's helper and reload method and pass them to the general
 * constructor; subclasses pass their own.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Bills2_;
import info.zalmenia.inventory.activity.Report1_item_balance;
import info.zalmenia.inventory.activity.Revenue_item_Report;

/** "Yes" of the enable/disable prompt: flips the fav flag of the category named in nameView, then reloads the screen. */
public class StatusConfirmListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final DatabaseHelper helper;
    /**
     * Runs only after a successful update; each constructor supplies its screen's own refresh.
     */
    public final Runnable reload;
    public final TextView nameView;
    public final ImageView favIcon;

    public StatusConfirmListener(final Bills2_ activity, TextView nameView, ImageView favIcon) {
        this(activity, activity.dataHelper, new Runnable() {
            public void run() { activity.reloadData(); }
        }, nameView, favIcon);
    }

    public StatusConfirmListener(final Revenue_item_Report activity, TextView nameView, ImageView favIcon) {
        this(activity, activity.dbHelper, new Runnable() {
            public void run() { activity.reloadData(); }
        }, nameView, favIcon);
    }

    public StatusConfirmListener(final Report1_item_balance activity, TextView nameView, ImageView favIcon) {
        this(activity, activity.dataHelper, new Runnable() {
            public void run() { activity.reloadCategories(); }
        }, nameView, favIcon);
    }

    /**
     * The general form used by the typed constructors and by subclasses. No argument is checked
     * here; onClick skips everything when nameView or favIcon is null.
     */
    public StatusConfirmListener(Activity activity, DatabaseHelper helper, Runnable reload, TextView nameView, ImageView favIcon) {
        this.activity = activity;
        this.helper = helper;
        this.reload = reload;
        this.nameView = nameView;
        this.favIcon = favIcon;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // With either view missing, the click does nothing, not even the reload.
            if (nameView != null && favIcon != null) {
                // the tag holds the icon's drawable id: an off star becomes a favourite
                String fav = Integer.parseInt(favIcon.getTag().toString()) == android.R.drawable.btn_star_big_off ? "1" : "0";
                // Every row with exactly that name is updated, so rows sharing a name all change
                // together.
                helper.execSql("update categ set fav=? where name=?", new Object[]{fav, nameView.getText().toString()});
                reload.run();
            }
        } catch (Exception e) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.sql_error), Toast.LENGTH_LONG).show();
        }
    }
}
