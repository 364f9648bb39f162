/*
 * Handles a date picked for the item balance report. It stores the year, month and day in the
 * report, then formats and parses the date as dd-MM-yyyy.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import info.zalmenia.inventory.activity.Report1_item_balance;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class ReportDateSetListener2 implements DatePickerDialog.OnDateSetListener {
    public final Report1_item_balance report;

    public ReportDateSetListener2(Report1_item_balance report) {
        this.report = report;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        report.year = year;
        // The month is stored as DatePicker gives it, starting at zero.
        report.month = month;
        report.day = day;

        try {
            // One is added to the month, and both day and month are padded to two digits. For
            // example, day 5 and month 0 give "05-01-" followed by the year.
            String day0 = String.format("%02d", report.day) + "-" + String.format("%02d", (report.month + 1)) + "-" + report.year;
            SimpleDateFormat date0 = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            // Any parse exception is caught and ignored, and the parsed value is not kept.
            date0.parse(day0);
        } catch (Exception ignored) {
        }
    }
}
