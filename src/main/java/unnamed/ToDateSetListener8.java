package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import info.zalmenia.inventory.activity.Balance_Sheet_Report;

/**
 * Stores the picked date on the balance sheet and shows it as yyyy-MM-dd in the to-date field.
 */
public class ToDateSetListener8 implements DatePickerDialog.OnDateSetListener {
    public final Balance_Sheet_Report report;

    public ToDateSetListener8(Balance_Sheet_Report report) {
        this.report = report;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        report.selectedYear = year;
        report.selectedMonth = month;
        report.selectedDay = day;
        report.t_date.setText(year + "-" + String.format("%02d", month + 1) + "-" + String.format("%02d", day));
    }
}
