/*
 * On each click, calls the report's showDialog with id 4, the id the report associates with that
 * dialog.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Report7_profit_loss;

public class ProfitToDateClickListener implements View.OnClickListener {

    public final Report7_profit_loss report;

    public ProfitToDateClickListener(Report7_profit_loss report) {

        this.report = report;
    }

    @Override
    public void onClick(View v) {

        report.showDialog(4);
    }
}
