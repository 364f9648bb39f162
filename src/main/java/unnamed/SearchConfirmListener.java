/*
 * Serves two screens. For Moves2 it is only a dialog button listener that closes the dialog; for
 * Bills2_ it is also the search button's View listener, which applies the dates and reloads.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Moves2;

/**
 * Search button of an advanced-search dialog. Moves2 replaces this button's listener after show()
 * (MovesInputClickListener), so the builder's listener only closes the dialog.
 */
public class SearchConfirmListener implements DialogInterface.OnClickListener, android.view.View.OnClickListener {
    /**
     * Set only by the Moves2 constructor; bills and dialog stay null then, so the View onClick
     * belongs with the Bills2_ constructor.
     */
    public Moves2 moves;

    public SearchConfirmListener(Moves2 moves) {
        this.moves = moves;
    }

    /** Bills2_: its search button (set after show()) takes the dates and reloads in date mode. */
    public info.zalmenia.inventory.activity.Bills2_ bills;
    public android.support.v7.app.AlertDialog dialog;

    public SearchConfirmListener(info.zalmenia.inventory.activity.Bills2_ bills, android.support.v7.app.AlertDialog dialog) {
        this.bills = bills;
        this.dialog = dialog;
    }

    @Override
    public void onClick(android.view.View v) {
        bills.searchType = 1;
        // The dates are trimmed of surrounding spaces.
        bills.date_from = bills.from_date_label.getText().toString().trim();
        bills.date_to = bills.to_date_label.getText().toString().trim();
        bills.loadData(true, "");
        dialog.dismiss();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
