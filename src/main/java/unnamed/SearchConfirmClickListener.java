/*
 * Applies a date range from a statement fragment's dialog to the shared pager dates and reloads
 * the statement's records.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;

import info.zalmenia.inventory.activity.FragmentStatePagerSupport;

// Search button of CustomerStatementFragment's date-range dialog: both dates become the report
// pager's dates (an empty one leaves its bound open), then the dialog closes and the statement
// reloads in search mode.
public class SearchConfirmClickListener implements View.OnClickListener {
    public final CustomerStatementFragment fragment;
    public final AlertDialog dialog;

    public SearchConfirmClickListener(CustomerStatementFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            // searchMode is set first, so loadRecords, which is called last, runs in search mode.
            fragment.searchMode = 1;
            String from = fragment.dateFromText.getText() == null ? "" : fragment.dateFromText.getText().toString();
            String to = fragment.dateToText.getText() == null ? "" : fragment.dateToText.getText().toString();
            // The dates go into static fields of FragmentStatePagerSupport, so every reader of
            // those fields sees this range. For example, an empty from field and a filled to field
            // give "%" and that to date.
            FragmentStatePagerSupport.fromDate = from.isEmpty() ? "%" : from;
            FragmentStatePagerSupport.toDate = to.isEmpty() ? "%" : to;
            dialog.dismiss();
            fragment.loadRecords();
        } catch (Exception e) {
        }
    }
}
