/*
 * Date callback for the daily item movement screen: keeps the date parts on the activity, shows
 * them as text, then reloads the items for the new start date.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import info.zalmenia.inventory.activity.Report8_item_movement_daily;

import java.util.Locale;

/** Keeps the picked start date on the activity and shows it in fromDateView. */
public class FromDateSetListener5 implements DatePickerDialog.OnDateSetListener {
    public final Report8_item_movement_daily activity;

    public FromDateSetListener5(Report8_item_movement_daily activity) {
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
        // Called after the fields are set, so the reload uses the new date rather than the
        // previous one.
        activity.reloadItems();
    }
}
