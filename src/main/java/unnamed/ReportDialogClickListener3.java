/*
 * Click handler that asks the Report7_profit_loss activity to show its managed dialog with id 0
 * through Activity.showDialog.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Report7_profit_loss;

public class ReportDialogClickListener3 implements View.OnClickListener {

    public final info.zalmenia.inventory.activity.Report7_profit_loss report;

    public ReportDialogClickListener3(Report7_profit_loss report7_profit_loss) {
        report = report7_profit_loss;
    }

    @Override
    public void onClick(View v) {
        report.showDialog(0);
    }
}
