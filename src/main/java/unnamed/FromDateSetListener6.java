/*
 * Stores the picked date on the report through its static setters. It then formats it with a
 * four-digit year and a one-based, two-digit month. Example: year 12, month 3, day 4 gives
 * 0012-04-04.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Locale;

import info.zalmenia.inventory.activity.Bills2_Report;

/** Puts the picked date into the search dialog's from-date field as yyyy-MM-dd. */
public class FromDateSetListener6 implements DatePickerDialog.OnDateSetListener {
    public final Bills2_Report report;

    public FromDateSetListener6(Bills2_Report report) {
        this.report = report;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        Bills2_Report.setYear(report, year);
        Bills2_Report.setMonth(report, month);
        Bills2_Report.setDay(report, day);
        TextView field = field();
        // fromDateView can be null before the search dialog exists. The date is still stored in
        // that case, and only the text is skipped.
        if (field != null) {
            field.setText(String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month + 1, day));
        }
    }

    /** The field the picked date is shown in. */
    public TextView field() {
        return report.fromDateView;
    }
}
