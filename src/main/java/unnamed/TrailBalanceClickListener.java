/*
 * Click listener that calls showDialog(0) on the Trail_Balance_Report activity, regardless of
 * which view was clicked.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Trail_Balance_Report;

public class TrailBalanceClickListener implements View.OnClickListener {
    public final Trail_Balance_Report activity;

    public TrailBalanceClickListener(Trail_Balance_Report activity) {
            this.activity = activity;
        }

    @Override
    public void onClick(View view) {
        activity.showDialog(0);

    }


}
