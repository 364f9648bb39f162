/*
 * Dialog click listener bound to a Trail_Balance_Report activity; its onClick has an empty body,
 * so a click on any button runs no code.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Trail_Balance_Report;

public class TrailBalanceDialogListener2 implements DialogInterface.OnClickListener {

    public final Trail_Balance_Report activity;

    public TrailBalanceDialogListener2(final Trail_Balance_Report activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
    }
}
