package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import info.zalmenia.inventory.activity.Report4_purchases;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stores the picked date on the activity, shows it as the "from" date and reloads the items.
 */
public class PurchasesDateListener implements DatePickerDialog.OnDateSetListener {
    public final Report4_purchases activity;

    public PurchasesDateListener(Report4_purchases activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int selectedYear,
                          int selectedMonth, int selectedDay) {
        Report4_purchases.setTodayYear(activity, selectedYear);
        Report4_purchases.setTodayMonth(activity, selectedMonth);
        Report4_purchases.setTodayDay(activity, selectedDay);

        try {
            // DatePicker months are 0-based, hence +1; month 0 with day 5 becomes "-01-05".
            String showDate = Report4_purchases.getTodayYear(activity) + "-" + String.format("%02d", (Report4_purchases.getTodayMonth(activity) + 1)) +
                    "-" + String.format("%02d", Report4_purchases.getTodayDay(activity));
            Date date;
            // Both formats use the same pattern with a fixed English locale, so the output does
            // not follow the device locale.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd",
                    Locale.ENGLISH);
            SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd",
                    Locale.ENGLISH);
            date = formatter.parse(showDate);

            Report4_purchases.getFromDateView(activity).setText(ft.format(date.getTime()));
            // Show-all is cleared before the reload.
            Report4_purchases.getShowAllCheckBox(activity).setChecked(false);
            activity.reloadItems();
        } catch (Exception e) {
        }
    }

}
