/*
 * Yes button of the closed-year question on FragmentStatePagerSupport_Main: it clears the stored
 * closed-year flag, then dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main;

/**
 * The database marked as a closed year holds entries of the current year: yes takes the mark off,
 * so it is used as the current year's database again.
 */
public class ClosedYearYesListener implements DialogInterface.OnClickListener {
    public final FragmentStatePagerSupport_Main activity;

    public ClosedYearYesListener(FragmentStatePagerSupport_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The flag is written before the dialog goes away. The No path, ClosedYearNoListener,
        // leaves it untouched.
        FragmentStatePagerSupport_Main.getPreferences(activity).putBoolean("prefOthers_closed_year", false);
        dialog.dismiss();
    }
}
