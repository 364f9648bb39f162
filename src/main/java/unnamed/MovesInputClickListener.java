/*
 * On click, sets the Moves2 activity to search mode 1, copies the two date fields' text into
 * fromDate and toDate, reloads the activity, and then dismisses the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import info.zalmenia.inventory.activity.Moves2;

public class MovesInputClickListener implements View.OnClickListener {

    public final Moves2 activity;
    public final AlertDialog dialog;

    public MovesInputClickListener(
            final Moves2 activity,
            final AlertDialog dialog
    ) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        try {
            activity.searchMode = 1;
            // Null text becomes an empty string, so this method never stores null in fromDate or
            // toDate.
            if (activity.fromDateView.getText() == null)
                activity.fromDate = "";
            else
                activity.fromDate = activity.fromDateView.getText().toString();

            if (activity.toDateView.getText() == null)
                activity.toDate = "";
            else
                activity.toDate = activity.toDateView.getText().toString();



           activity. reload();
        } catch (Exception e) {
        }

        // Sits outside the try block, so the dialog closes even when reading the fields or reload
        // throws; the exception itself is discarded.
        dialog.dismiss();
    }
}
