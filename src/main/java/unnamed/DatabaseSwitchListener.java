/*
 * Dialog button listener that switches the main activity's preferences to a database file named
 * after dbName.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main;

public class DatabaseSwitchListener implements DialogInterface.OnClickListener {
    public final FragmentStatePagerSupport_Main mainActivity;
    public final String dbName;

    public DatabaseSwitchListener(FragmentStatePagerSupport_Main activity, String dbName) {
        this.mainActivity = activity;
        this.dbName = dbName;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // "shop" becomes "shop-inv.db"; which button was pressed is ignored.
        FragmentStatePagerSupport_Main.getPreferences(mainActivity).switchDatabase(dbName + "-inv.db");
    }
}
