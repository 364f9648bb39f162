/*
 * Handles the confirm button of a closing-export dialog on a ReportFragment. It requires a closing
 * date and runs a date-range query on Request2, filtered by currentType when DatabaseHelper.trType
 * is set. If rows exist, it exports the adapter's items through exportPdf or exportPdfByType,
 * saves a closing record and resets the fragment's filter. Outcomes are reported by toast, and any
 * exception is shown as a generic SQL error.
 */
package unnamed;

import android.content.DialogInterface;
import android.database.Cursor;
import android.text.format.DateFormat;
import android.widget.Toast;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main;

public class ExportDialogClickListener implements DialogInterface.OnClickListener {

    public final ReportFragment fragment;

    public ExportDialogClickListener(ReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {

        try {
            fragment.hideKeyboard();

            // A null or empty closing date stops here with a toast, before any field changes or
            // any query runs.
            if (fragment.closingDateField.getText() == null || fragment.closingDateField.getText().toString().isEmpty()) {
                Toast.makeText(fragment.getActivity(), "Closing date is required.", Toast.LENGTH_LONG).show();
                return;
            }

            fragment.dateTo = fragment.closingDateField.getText().toString();

            // Setting filterMode to 1 selects the date-range queries below.
            fragment.filterMode = 1;

            Cursor req;

            if (!DatabaseHelper.trType) {
                if (fragment.filterMode == 0)
                    req = fragment.Request2.queryAll(fragment.account);
                else {
                    // An empty bound is replaced by "%" and written back into the fragment, so the
                    // replacement also reaches the export and later calls.
                    fragment.dateFrom = fragment.dateFrom.isEmpty() ? "%" : fragment.dateFrom;
                    fragment.dateTo = fragment.dateTo.isEmpty() ? "%" : fragment.dateTo;
                    req = fragment.Request2.queryByDateRange(fragment.account, fragment.dateFrom, fragment.dateTo);
                }
            } else {
                if (fragment.filterMode == 0)
                    req = fragment.Request2.queryAllByType(fragment.account, fragment.currentType, "%");
                else {
                    fragment.dateFrom = fragment.dateFrom.isEmpty() ? "%" : fragment.dateFrom;
                    fragment.dateTo = fragment.dateTo.isEmpty() ? "%" : fragment.dateTo;
                    req = fragment.Request2.queryByDateRangeAndType(fragment.account, fragment.dateFrom, fragment.dateTo, fragment.currentType);
                }
            }
            // The cursor is used only for its row count and is closed on both branches. The export
            // itself reads the adapter's current items, not this cursor.
            if (req.getCount() == 0) {
                req.close();
                Toast.makeText(fragment.getActivity(), "No data found.", Toast.LENGTH_LONG).show();
            } else {
                req.close();
                DateFormat df = new DateFormat();
                if (!DatabaseHelper.trType) {
                    // The file label is the closing date, a hyphen and the title label, so date D
                    // and label L give "D-L". In typed mode "-T" is added for type T.
                    fragment.Request2.exportPdf(fragment.listView, fragment.closingDateField.getText().toString() + "-" + fragment.Request2.getLabel(fragment.titleKey), fragment.buildRows(fragment.adapter.items));
                } else {
                    fragment.Request2.exportPdfByType(fragment.listView, fragment.closingDateField.getText().toString() + "-" + fragment.Request2.getLabel(fragment.titleKey) + "-" + fragment.currentType, fragment.buildRows(fragment.adapter.items), fragment.currentType, fragment.dateFrom, fragment.dateTo, fragment.Request2.getLabel(fragment.titleKey));
                }
                // The closing record's name is a localized string, a hyphen and the closing date.
                // Its type is currentType in typed mode and empty otherwise.
                fragment.Request2.saveClosing(fragment.account, fragment.getActivity().getString(R.string.action_settings8) + "-" + fragment.closingDateField.getText().toString(), fragment.closingDateField.getText().toString(), DatabaseHelper.trType ? fragment.currentType : "");

                // After a successful export, filterMode goes back to 0, pickDay runs and the main
                // pager's static needsRefresh flag is set.
                fragment.filterMode = 0;
                fragment.pickDay();
                FragmentStatePagerSupport_Main.needsRefresh = true;
                Toast.makeText(fragment.getActivity(), fragment.closingDateField.getText().toString() + "-" + fragment.Request2.getLabel(fragment.titleKey) + ".pdf", Toast.LENGTH_LONG).show();
            }
        } catch (Exception exp) {
            // Any exception in this handler, including from the export, is reported as "SQL
            // Error.".
            Toast.makeText(fragment.getActivity(), "SQL Error.", Toast.LENGTH_LONG).show();
        }
    }
}
