/*
 * Dialog click listener bound to a Revaluation_Currency_Report activity; onClick runs no code for
 * any button.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Revaluation_Currency_Report;

public class CurrencyReportDialogListener implements DialogInterface.OnClickListener {

    /**
     * Held for the life of this listener, so the activity stays reachable for as long as the
     * listener does.
     */
    public final Revaluation_Currency_Report activity;

    public CurrencyReportDialogListener(final Revaluation_Currency_Report activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {

    }
}
