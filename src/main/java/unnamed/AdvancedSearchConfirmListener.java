/*
 * Serves two screens through two constructors: the Offers one is used as a dialog-button listener,
 * the Bills2 one as a view click listener with its own dialog. Each constructor leaves the other
 * screen's fields null, so a listener must only receive the click kind that matches how it was
 * built, or it fails with a NullPointerException.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Offers;

/**
 * Search button of the advanced search dialog (replaced by AdvancedSearchValidator once shown):
 * takes the dates and reloads in search mode.
 */
public class AdvancedSearchConfirmListener implements DialogInterface.OnClickListener, android.view.View.OnClickListener {
    public final Offers offers;

    public AdvancedSearchConfirmListener(Offers offers) {
        this.offers = offers;
        this.bills = null;
        this.dialog = null;
    }

    /** Bills2: the search button takes the dates, reloads in date mode and closes the dialog. */
    public final info.zalmenia.inventory.activity.Bills2 bills;
    public final android.support.v7.app.AlertDialog dialog;

    public AdvancedSearchConfirmListener(info.zalmenia.inventory.activity.Bills2 bills, android.support.v7.app.AlertDialog dialog) {
        this.offers = null;
        this.bills = bills;
        this.dialog = dialog;
    }

    @Override
    public void onClick(android.view.View v) {
        bills.dateFilterMode = 1;
        bills.fromDate = bills.fromDateView.getText().toString().trim();
        bills.toDate = bills.toDateView.getText().toString().trim();
        // The static saved position is zeroed before startLoader runs.
        info.zalmenia.inventory.activity.Bills2.savedListPosition = 0;
        bills.startLoader();
        dialog.dismiss();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // No dismiss here: a button set through AlertDialog.Builder closes the dialog itself after
        // its listener runs. Neither date is required on this path, unlike in
        // AdvancedSearchValidator.
        offers.fromDateFilter = offers.fromDateView.getText().toString().trim();
        offers.toDateFilter = offers.toDateView.getText().toString().trim();
        offers.searchMode = 1;
        offers.reloadList();
    }
}
