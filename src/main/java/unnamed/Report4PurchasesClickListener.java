/*
 * On each click, asks the Report4_purchases activity to show its managed dialog with id 0, which
 * the platform builds through the activity's onCreateDialog.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Report4_purchases;

public class Report4PurchasesClickListener implements View.OnClickListener {
    public final Report4_purchases activity;

    public Report4PurchasesClickListener(Report4_purchases activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDialog(0);
    }
}
