/*
 * Receives a picked date for the second daily report. It stores year, month and day in the
 * report's fields and shows the date as yyyy-MM-dd in the report's to-date view.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import info.zalmenia.inventory.activity.Daily_Doc_Report2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DailyReport2DateListener implements DatePickerDialog.OnDateSetListener {
    public final Daily_Doc_Report2 report;

    public DailyReport2DateListener(Daily_Doc_Report2 report) {
        this.report = report;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        report.year = year;
        report.month = month;
        report.day = day;

        try {
            // The picker's month counts from 0, so 1 is added and both parts are zero-padded:
            // month 8 with day 3 gives "-09-03".
            String dateStr = report.year + "-"
                    + String.format("%02d", (report.month + 1)) + "-"
                    + String.format("%02d", report.day);
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

            // Parsing and formatting with one pattern returns the same text. Any failure is
            // ignored, which leaves the fields updated but the view unchanged.
            Date inputDate = inputFormat.parse(dateStr);
            String outputDate = outputFormat.format(inputDate.getTime());
            report.toDateView.setText(outputDate);
        } catch (Exception e) {
        }
    }
}
