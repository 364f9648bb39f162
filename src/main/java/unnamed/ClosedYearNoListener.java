package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main;

/**
 * Keeps the closed-year mark; the question comes back at the next start.
 */
public class ClosedYearNoListener implements DialogInterface.OnClickListener {
    public final FragmentStatePagerSupport_Main activity;

    public ClosedYearNoListener(FragmentStatePagerSupport_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
