/*
 * A null text from either date view becomes an empty string, and every step runs inside a try
 * whose catch is empty, so any exception is swallowed and the steps already done stay in effect.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;

// Search button of ReportFragment2's date-range dialog: takes both dates, closes the dialog and
// reloads the report in search mode.
public class AdvancedSearchButtonListener implements View.OnClickListener {
    public final ReportFragment2 fragment;
    public final AlertDialog dialog;

    public AdvancedSearchButtonListener(ReportFragment2 fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            fragment.searchMode = 1;
            fragment.fromDate = fragment.fromDateView.getText() == null ? "" : fragment.fromDateView.getText().toString();
            fragment.toDate = fragment.toDateView.getText() == null ? "" : fragment.toDateView.getText().toString();
            dialog.dismiss();
            // The loader starts only after the dialog is dismissed, and only if nothing earlier in
            // the block threw.
            fragment.startLoadingThread();
        } catch (Exception e) {
        }
    }
}
