package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;

// Search button of CustomerStatementFragment's date-range dialog: takes both dates as the
// statement filters, closes the dialog and reloads in search mode.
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
            fragment.searchMode = 1;
            fragment.nameFilter = fragment.dateFromText.getText() == null ? "" : fragment.dateFromText.getText().toString();
            fragment.numberFilter = fragment.dateToText.getText() == null ? "" : fragment.dateToText.getText().toString();
            dialog.dismiss();
            fragment.loadRecords();
        } catch (Exception e) {
        }
    }
}
