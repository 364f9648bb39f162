/*
 * Date picker callback that stores the chosen year, month and day on the report activity and shows
 * the date as yyyy-MM-dd in its to-date view.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import info.zalmenia.inventory.activity.Revenue_item_Report_Det;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ReportDatePickerListener implements DatePickerDialog.OnDateSetListener{

    public final Revenue_item_Report_Det activity;

    public ReportDatePickerListener(Revenue_item_Report_Det activity) {

        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        activity.year = year;
        activity.month = month;
        activity.day = day;

        try {

            // DatePicker months start at 0, so month 0 and day 7 become -01-07 after the +1 and
            // the zero padding.
            String dateString = activity.year + "-"
                    + String.format("%02d", activity.month + 1) + "-"
                    + String.format("%02d",activity.day);

            // Both formats share the same pattern, so the parse and format round trip yields the
            // same text.
            SimpleDateFormat month_date = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            SimpleDateFormat month_name = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Date date = month_date.parse(dateString);

            // If the parse fails, the empty catch leaves the to-date view unchanged, while the
            // activity fields already hold the new values.
            activity.toDateView.setText(month_name.format(date.getTime()));
        } catch (Exception ex) {
        }
    }
}
