package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Revaluation_Currency_Report;

/**
 * Positive button of the revaluation search dialog. The report replaces its handler with
 * SearchValidateListener once the dialog shows, so this only closes the dialog.
 */
public class SearchClickListener4 implements DialogInterface.OnClickListener {
    public final Revaluation_Currency_Report report;

    public SearchClickListener4(Revaluation_Currency_Report report) {
        this.report = report;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
