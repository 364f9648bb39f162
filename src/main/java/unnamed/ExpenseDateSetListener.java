/*
 * Date-picker callback that stores the chosen date on the expenses activity, shows it as
 * yyyy-MM-dd in the from-date view and refreshes the list.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import info.zalmenia.inventory.activity.Report6_expenses;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ExpenseDateSetListener implements android.app.DatePickerDialog.OnDateSetListener {
    public ExpenseDateSetListener(Report6_expenses report6_expenses) {
        this.activity = report6_expenses;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        activity.year = year;
        activity.month = month;
        activity.day = day;

        try{
            // The picker's month is zero-based, so one is added and both parts are zero-padded;
            // month 0 and day 5 give "-01-05".
            String date = activity.year + "-"
                    + String.format("%02d",(activity.month + 1)) + "-"
                    +String.format("%02d", activity.day);
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);
            // Parsing and re-formatting with the same pattern gives back the built string. A
            // failure here is swallowed by the empty catch, leaving the view and list unchanged
            // although year, month and day are already stored.
            Date date2 = formatter.parse(date);
            activity.fromDateView.setText(formatter2.format(date2.getTime()));
            activity.refreshList();
        }catch(Exception e){}
    }

    public final Report6_expenses activity;
}
