/*
 * Saves the date into selectedYear, selectedMonth and selectedDay, with the month still zero-based
 * as the picker gives it. It renders the text through field(), so the target view is chosen in one
 * place.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Locale;

import info.zalmenia.inventory.activity.Balance_Sheet_Report;

/**
 * Stores the picked date on the balance sheet and shows it as yyyy-MM-dd in the from-date field.
 */
public class FromDateSetListener4 implements DatePickerDialog.OnDateSetListener {
    public final Balance_Sheet_Report report;

    public FromDateSetListener4(Balance_Sheet_Report report) {
        this.report = report;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        report.selectedYear = year;
        report.selectedMonth = month;
        report.selectedDay = day;
        // There is no null check, so f_date must exist when the picker fires. Example: year 9,
        // month 11, day 1 gives 9-12-01.
        field().setText(year + "-" + String.format(Locale.US, "%02d", month + 1) + "-" + String.format(Locale.US, "%02d", day));
    }

    /** The field the picked date is shown in. */
    public TextView field() {
        return report.f_date;
    }
}
