/*
 * Stores the picked year, month and day in Revenue_item_Report's fields, then shows the date in
 * fromDateView as yyyy-MM-dd. The fields are updated before the formatting step, so they keep the
 * new values even if that step throws.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import info.zalmenia.inventory.activity.Revenue_item_Report;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ReportDateSetListener3 implements DatePickerDialog.OnDateSetListener {
    public final Revenue_item_Report activity;

    public ReportDateSetListener3(Revenue_item_Report revenue_item_report) {

        this.activity = revenue_item_report;
    }
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {
        activity.year = year;
        activity.month = monthOfYear;
        activity.day = dayOfMonth;
        // set selected date into textview
        try {
            String fmt = "yyyy-MM-dd";
            // DatePicker months are zero-based, hence the +1. monthOfYear 0 and dayOfMonth 5 give
            // the suffix -01-05.
            String modDt = activity.year
                    + "-" + String.format("%02d", activity.month + 1)//zero
                    // padded
                    + "-" + String.format("%02d", activity.day);

            SimpleDateFormat sdf = new SimpleDateFormat(fmt, Locale.ENGLISH);
            SimpleDateFormat sdfout = new SimpleDateFormat(fmt, Locale.ENGLISH);
            // Parsing and reformatting with the same pattern in Locale.ENGLISH keeps the digits
            // ASCII whatever the device locale.
            Date fDate = sdf.parse(modDt);
            activity.fromDateView.setText((sdfout.format(fDate.getTime())));
        } catch (Exception ex) {

        }
    }
}
