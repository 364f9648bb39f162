package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import info.zalmenia.inventory.activity.Report9_expenses_balance_daily;

import java.util.Locale;

/** Keeps the picked start date on the activity and shows it in fromDateView. */
public class DailyBalanceDateListener implements DatePickerDialog.OnDateSetListener {
    public final Report9_expenses_balance_daily activity;

    public DailyBalanceDateListener(Report9_expenses_balance_daily activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        activity.year = year;
        activity.month = month;
        activity.day = day;
        // shown as yyyy-MM-dd, the form the dates are stored in
        String date = year + "-" + String.format(Locale.ENGLISH, "%02d", month + 1) + "-" + String.format(Locale.ENGLISH, "%02d", day);
        activity.fromDateView.setText(date);
        activity.reloadData();
    }
}
