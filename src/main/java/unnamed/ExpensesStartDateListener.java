/*
 * Stores the start date on Report9_expenses_balance_daily_det, writes it into debitView and
 * reloads the data immediately.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import info.zalmenia.inventory.activity.Report9_expenses_balance_daily_det;

import java.util.Locale;

/** Keeps the picked start date on the activity and shows it in debitView. */
public class ExpensesStartDateListener implements DatePickerDialog.OnDateSetListener {
    public final Report9_expenses_balance_daily_det activity;

    public ExpensesStartDateListener(Report9_expenses_balance_daily_det activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        activity.year = year;
        activity.month = month;
        activity.day = day;
        // shown as yyyy-MM-dd, the form the dates are stored in
        String date = year + "-" + String.format(Locale.ENGLISH, "%02d", month + 1) + "-" + String.format(Locale.ENGLISH, "%02d", day);
        activity.debitView.setText(date);
        // reloadData comes last so it reads the new year, month and day. The month stays
        // zero-based on the activity: month 2 is stored as 2 but shown as "-03-".
        activity.reloadData();
    }
}
