/*
 * Handles the date chosen in the purchases report's date dialog. It stores the chosen date in the
 * activity's today fields, writes it into fromDateView as yyyy-MM-dd text, clears the show-all
 * checkbox, and reloads the items.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import info.zalmenia.inventory.activity.Report4_purchases;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PurchasesDateListener implements DatePickerDialog.OnDateSetListener {
    public final Report4_purchases activity;

    public PurchasesDateListener(Report4_purchases activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int selectedYear,
                          int selectedMonth, int selectedDay) {
        // These fields are set before the try block, so they keep the chosen date even if
        // formatting fails.
        activity.todayYear = selectedYear;
        activity.todayMonth = selectedMonth;
        activity.todayDay = selectedDay;

        try {
            // The zero-based month gets 1 added before padding; for example, month 11 and day 3
            // become "-12-03".
            String showDate = activity.todayYear + "-" + String.format("%02d", (activity.todayMonth + 1)) +
                    "-" + String.format("%02d", activity.todayDay);
            Date date;
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd",
                    Locale.ENGLISH);
            SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd",
                    Locale.ENGLISH);
            date = formatter.parse(showDate);

            activity.fromDateView.setText(ft.format(date.getTime()));
            // Show-all is cleared before reloading, so the reload uses the chosen start date.
            activity.showAllCheckBox.setChecked(false);
            activity.reloadItems();
        } catch (Exception e) {
        }
    }

}
