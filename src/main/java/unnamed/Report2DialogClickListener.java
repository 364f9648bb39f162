/*
 * Click listener that asks the supplier balance report activity to show the dialog with id 4,
 * which the activity's own dialog creation code builds.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Report2_supp_balance;

public class Report2DialogClickListener implements View.OnClickListener {
    public final Report2_supp_balance activity;

    public Report2DialogClickListener(Report2_supp_balance reportSupBalance) {
        activity = reportSupBalance;
    }

    @Override
    public void onClick(View view) {
        activity.showDialog(4);
    }
}
