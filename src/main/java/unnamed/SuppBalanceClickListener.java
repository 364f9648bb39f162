/*
 * Shows the activity's dialog with id 0 whenever the view is clicked; what that dialog contains is
 * up to the activity.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Report2_supp_balance;

public class SuppBalanceClickListener implements View.OnClickListener {
    public final Report2_supp_balance activity;

    public SuppBalanceClickListener(Report2_supp_balance activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.showDialog(0);
    }
}
