/*
 * Date-picker callback for the daily expenses balance detail report. It saves the chosen year,
 * month and day on the activity, shows the date as yyyy-MM-dd in creditView and reloads the
 * report.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import info.zalmenia.inventory.activity.Report9_expenses_balance_daily_det;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ReportDateListener3 implements DatePickerDialog.OnDateSetListener {
    public final Report9_expenses_balance_daily_det activity;

    public ReportDateListener3(Report9_expenses_balance_daily_det activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month,
                          int day) {
        // DatePicker months start at 0, so month + 1 is what gets formatted: month 2 with day 7
        // gives "-03-07".
        activity.year = year;
        activity.month = month;

        activity.day = day;

        try{
            StringBuilder fromDate = new StringBuilder()
                    .append(activity.year).append("-").append(String.format("%02d", activity.month + 1))
                    .append("-").append(String.format("%02d", activity.day));

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

            SimpleDateFormat dateFormat2a = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            // Parsing and then formatting with the same pattern reproduces the text; if parsing
            // throws, the empty catch skips both the display update and the reload.
            Date d1 = dateFormat.parse(fromDate.toString());

            activity.creditView.setText(dateFormat2a .format(d1.getTime()));
            activity.reloadData();
        }catch (Exception e){}

    }

}
