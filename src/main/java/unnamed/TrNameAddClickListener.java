/*
 * Opens Report4_purchases' name dialog through showNameDialog; building the list and handling the
 * pick are done by that activity method.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Report4_purchases;

/** The button beside the name field lists every party name to pick from. */
public class TrNameAddClickListener implements View.OnClickListener {
    public final Report4_purchases activity;

    public TrNameAddClickListener(Report4_purchases activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showNameDialog();
    }
}
