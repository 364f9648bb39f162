/*
 * Handles the date chosen in the daily expenses balance report's date dialog. It copies the chosen
 * date into the activity's year, month and day fields, writes it into toDateView as yyyy-MM-dd
 * text, and then asks the activity to reload its data.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import info.zalmenia.inventory.activity.Report9_expenses_balance_daily;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BalanceDateListener implements DatePickerDialog.OnDateSetListener {
    public final Report9_expenses_balance_daily activity;

    public BalanceDateListener(Report9_expenses_balance_daily activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int selectedYear,
                          int selectedMonth, int selectedDay) {
        // These fields are set before the try block, so they keep the new date even if formatting
        // below fails.
        activity.year = selectedYear;
        activity.month = selectedMonth;
        activity.day = selectedDay;

        try {
            // The month is zero-based, so 1 is added, and both parts are zero-padded; for example,
            // month 0 and day 5 become "-01-05".
            String showDate = activity.year + "-" + String.format("%02d", (activity.month + 1)) +
                    "-" + String.format("%02d", activity.day);
            Date date;
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd",
                    Locale.ENGLISH);
            SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd",
                    Locale.ENGLISH);
            date = formatter.parse(showDate);

            activity.toDateView.setText(ft.format(date.getTime()));
            // Reloading runs only after the view text is set, so the reload sees the new date.
            activity.reloadData();
        } catch (Exception e) {
        }
    }

}
