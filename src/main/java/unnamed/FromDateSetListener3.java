/*
 * Stores the date parts through the report's static setters. It then writes tv_f_date with the
 * year unpadded, the month raised from zero-based, and month and day padded to two digits. No
 * reload follows, so the report only changes when it is queried later.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Locale;

import info.zalmenia.inventory.activity.Accounts_Total_Report;

/**
 * Stores the picked date on the report and shows it as yyyy-MM-dd in the from-date field.
 */
public class FromDateSetListener3 implements DatePickerDialog.OnDateSetListener {
    public final Accounts_Total_Report report;

    public FromDateSetListener3(Accounts_Total_Report report) {
        this.report = report;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        Accounts_Total_Report.setYear(report, year);
        Accounts_Total_Report.setMonth(report, month);
        Accounts_Total_Report.setDay(report, day);
        report.tv_f_date.setText(year + "-" + String.format(Locale.US, "%02d", month + 1) + "-" + String.format(Locale.US, "%02d", day));
    }
}
