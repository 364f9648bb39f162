/*
 * As a View listener on the button it closes the dialog only through its explicit dismiss, so an
 * empty form keeps the dialog open with an error on the from-date view.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Offers;

/**
 * Positive button of the advanced search: needs at least one date, then searches and closes.
 */
public class AdvancedSearchValidator implements View.OnClickListener {
    public final Offers offers;
    public final AlertDialog dialog;

    public AdvancedSearchValidator(Offers offers, AlertDialog dialog) {
        this.offers = offers;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String from = offers.fromDateView.getText().toString().trim();
        String to = offers.toDateView.getText().toString().trim();
        // Only both dates empty is rejected; for example from empty and to filled passes, and the
        // search runs with an empty from filter.
        if (from.length() == 0 && to.length() == 0) {
            offers.fromDateView.setError(offers.getString(R.string.required));
            return;
        }
        offers.fromDateFilter = from;
        offers.toDateFilter = to;
        offers.searchMode = 1;
        offers.reloadList();
        dialog.dismiss();
    }
}
