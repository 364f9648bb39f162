/*
 * Click listener that calls showDialog(0) on the Revaluation_Currency_Report activity, whichever
 * view was clicked.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Revaluation_Currency_Report;

public class RevaluationReportClickListener implements View.OnClickListener {
    public final Revaluation_Currency_Report activity;

    public RevaluationReportClickListener(Revaluation_Currency_Report activity) {
            this.activity = activity;
        }

    @Override
    public void onClick(View view) {
        activity.showDialog(0);
    }
}
