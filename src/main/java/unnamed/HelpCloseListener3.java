package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Revaluation_Currency_Report;

/**
 * Closes the help dialog of the revaluation report.
 */
public class HelpCloseListener3 implements DialogInterface.OnClickListener {
    public final Revaluation_Currency_Report report;

    public HelpCloseListener3(Revaluation_Currency_Report report) {
        this.report = report;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
