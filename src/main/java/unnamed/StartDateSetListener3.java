/*
 * Stores the picked from-date on Daily_Doc_Report and shows it, building the text with
 * FromDateSetListener.format so it matches that listener's output.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import info.zalmenia.inventory.activity.Daily_Doc_Report;

/**
 * From-date picker of the documents search: stores the date and shows it as yyyy-MM-dd.
 */
public class StartDateSetListener3 implements DatePickerDialog.OnDateSetListener {
    public final Daily_Doc_Report report;

    public StartDateSetListener3(Daily_Doc_Report report) {
        this.report = report;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // The month is kept as the picker gives it; any conversion for display is left to format.
        report.year = year;
        report.month = month;
        report.day = day;
        report.fromDateView.setText(FromDateSetListener.format(year, month, day));
    }
}
