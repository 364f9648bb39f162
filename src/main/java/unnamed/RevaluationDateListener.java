/*
 * Stores a picked date in the report's year, month and day fields and shows it in tv_to_date as
 * yyyy-MM-dd. It does this by building that string, parsing it and formatting it again. Any
 * exception is swallowed, leaving the fields updated but the text unchanged.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import info.zalmenia.inventory.activity.Revaluation_Currency_Report;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class RevaluationDateListener implements DatePickerDialog.OnDateSetListener {
    public final Revaluation_Currency_Report report;

    public RevaluationDateListener(Revaluation_Currency_Report report) {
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
            // DatePicker months are zero-based, so month + 1 is printed, and %02d pads both parts.
            // For example, monthOfYear 0 and day 5 give "-01-05".
            this.report.tv_to_date.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Long.valueOf(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(String.valueOf(valueOf + String.format(str2, new Object[]{Integer.valueOf(month + 1)}) + str3) + String.format(str2, new Object[]{Integer.valueOf(this.report.day)})).getTime())));
        } catch (Exception e) {
        }
    }
}
