/*
 * Saves the picked year, month and day on the report, then writes the date to toDateView as
 * yyyy-MM-dd by formatting, parsing and reformatting it. Any exception is ignored, so the fields
 * still change even when the text is not updated.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import info.zalmenia.inventory.activity.Trail_Balance_Report;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TrailBalanceDateListener implements DatePickerDialog.OnDateSetListener {
    public final Trail_Balance_Report report;

    public TrailBalanceDateListener(Trail_Balance_Report report) {
        this.report = report;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        this.report.year = year;
        this.report.month = monthOfYear;
        this.report.day = dayOfMonth;
        try {
            String valueOf = String.valueOf(this.report.year + "-");
            int month = this.report.month;
            String str2 = "%02d";
            String str3 = "-";
            // DatePicker's month is zero-based, so one is added before formatting, and %02d adds a
            // leading zero. For example, monthOfYear 8 and day 3 produce "-09-03".
            this.report.toDateView.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Long.valueOf(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(String.valueOf(valueOf + String.format(str2, new Object[]{Integer.valueOf(month + 1)}) + str3) + String.format(str2, new Object[]{Integer.valueOf(this.report.day)})).getTime())));
        } catch (Exception e) {
        }
    }
}
