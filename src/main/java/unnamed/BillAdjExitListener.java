/*
 * Dialog button handler for Bill_adj: whichever button is pressed, the activity closes only when
 * its exitMode field holds 1.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Bill_adj;

/**
 * Dialog listener that finishes Bill_adj when its exit state is 1.
 */
public class BillAdjExitListener implements DialogInterface.OnClickListener {
    public final Bill_adj activity;

    public BillAdjExitListener(final Bill_adj activitiy) {
        this.activity = activitiy;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if(activity.exitMode==1){
            activity.finish();
        }
    }
}
