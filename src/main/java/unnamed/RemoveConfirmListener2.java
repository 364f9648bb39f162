/*
 * Confirm listener for Bills2_Report's delete prompt. The id comes from the row's text view, and
 * the data manager deletes it.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.TextView;
import android.widget.Toast;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Bills2_Report;

/** Deletes the bill of the tapped report row, with its lines, then reloads the report. */
public class RemoveConfirmListener2 implements DialogInterface.OnClickListener {
    public final Bills2_Report report;
    public final TextView idText;
    public final TextView nameText;

    public RemoveConfirmListener2(Bills2_Report report, TextView idText, TextView nameText) {
        this.report = report;
        this.idText = idText;
        this.nameText = nameText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // The id is read from idText at click time, not when the listener is built.
            report.dataManager.deleteBill(idText.getText().toString(), report, 0);
            // reloadData runs only if deleteBill returned without throwing.
            report.reloadData();
        } catch (Exception e) {
            // Any exception from either call is caught and shown as a long toast with sql_error.
            // Nothing is rethrown, and the list is not reloaded.
            Toast.makeText(report.getApplicationContext(), report.getString(R.string.sql_error), Toast.LENGTH_LONG).show();
        }
    }
}
