/*
 * Dialog button handler holding the Trail_Balance_Report activity; onClick is empty, so a click
 * has only the effect the dialog itself applies.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Trail_Balance_Report;

public class TrailBalanceDialogListener implements DialogInterface.OnClickListener{
    public final Trail_Balance_Report activity;
    public TrailBalanceDialogListener(Trail_Balance_Report activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
