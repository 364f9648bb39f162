/*
 * Stores the picked date in Money_Balance_Report's year, month and dayOfMonth fields and shows it
 * as formatted by FromDateSetListener.format. No reload is started here.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import info.zalmenia.inventory.activity.Money_Balance_Report;

/**
 * To-date picker of the money balance search: stores the date and shows it as yyyy-MM-dd.
 */
public class ToDateSetListener2 implements DatePickerDialog.OnDateSetListener {
    public final Money_Balance_Report report;

    public ToDateSetListener2(Money_Balance_Report report) {
        this.report = report;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        report.year = year;
        // month stays zero-based, as the picker delivers it.
        report.month = month;
        report.dayOfMonth = day;
        report.toDateView.setText(FromDateSetListener.format(year, month, day));
    }
}
