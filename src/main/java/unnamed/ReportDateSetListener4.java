/*
 * Date-picker callback that stores the chosen year, month and day on the activity, writes the date
 * as yyyy-MM-dd into toDateView, and then reloads the report items.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import info.zalmenia.inventory.activity.Report8_item_movement_daily;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ReportDateSetListener4 implements DatePickerDialog.OnDateSetListener {
    public final Report8_item_movement_daily activity;

    public ReportDateSetListener4(Report8_item_movement_daily activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {

        // The picked values are stored before any parsing, so they stay set even if the formatting
        // below fails.
        activity.year = year;
        activity.month = month;
        activity.day = day;

        // Any parse or format exception is swallowed; toDateView is then left unchanged and
        // reloadItems is not called.
        try {

            // DatePicker months start at zero, so 1 is added; month 0 and day 5 give "-01-05"
            // after the year.
            String tMonth = activity.year + "-" + String.format("%02d", (activity.month + 1)) + "-" + String.format("%02d", activity.day);
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

            Date currentDate = formatter.parse(tMonth);
            activity.toDateView.setText(formatter2.format(Long.valueOf(currentDate.getTime())));
            activity.reloadItems();

        } catch (Exception e) {
        }
    }
}
