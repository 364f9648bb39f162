/*
 * Date-picker callback for the customer revenue report. It stores the picked year, month and day
 * on the activity, then shows them in fromDateView as yyyy-MM-dd text after a parse-and-format
 * round trip.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import info.zalmenia.inventory.activity.Revenue_customer_Report;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RevenueDateListener implements DatePickerDialog.OnDateSetListener {
    public final Revenue_customer_Report activity;

    public RevenueDateListener(Revenue_customer_Report activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {

        activity.year = year;
        activity.month = monthOfYear;
        activity.day = dayOfMonth;

        try {
            String join = "";
            join = join + activity.year;
            // DatePicker months count from 0, so month 0 becomes "01".
            join = join + "-" + String.format("%02d", (activity.month + 1));
            join = join + "-" + String.format("%02d", activity.day);
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Date date = formatter.parse(join);

            join = formatter2.format(date.getTime());
            // Any exception, such as a failed parse, is dropped and fromDateView keeps its
            // previous text.
            activity.fromDateView.setText(join);
        } catch (Exception e) {
        }
    }
}
