/*
 * Takes the date picked in a date dialog and stores its year, month and day on the report through
 * its static setters. It then rebuilds them as a yyyy-MM-dd string, shows it in the report's
 * to-date view and saves it as toDateFilter.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import info.zalmenia.inventory.activity.Frag_Report5_amount_qty_exp;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ReportDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final Frag_Report5_amount_qty_exp report;

    public ReportDateSetListener(Frag_Report5_amount_qty_exp obj) {
        this.report = obj;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Frag_Report5_amount_qty_exp.setYear(this.report, year);
        Frag_Report5_amount_qty_exp.setMonth(this.report, monthOfYear);
        Frag_Report5_amount_qty_exp.setDay(this.report, dayOfMonth);
        try {
            // The picker's month is zero-based, hence the +1, and both parts are zero-padded, so
            // month index 2 and day 5 become "03" and "05".
            Date formatted = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(Frag_Report5_amount_qty_exp.getYear(this.report) + "-" + String.format("%02d", Integer.valueOf(Frag_Report5_amount_qty_exp.getMonth(this.report) + 1)) + "-" + String.format("%02d", Integer.valueOf(Frag_Report5_amount_qty_exp.getDay(this.report))));
            this.report.toDateView.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Long.valueOf(formatted.getTime())));
            // The filter is read back from the view, so it equals the displayed text; if parsing
            // throws, neither the view nor the filter is changed.
            this.report.toDateFilter = this.report.toDateView.getText().toString();
        } catch (Exception e) {
        }
    }
}
