/*
 * Date handler for Report8_item_movement. It stores the picked parts on the activity, shows the
 * date in toDateView, then reloads the items.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import info.zalmenia.inventory.activity.Report8_item_movement;

import java.util.Locale;

/** Keeps the picked end date on the activity and shows it in toDateView. */
public class ToDateSetListener7 implements DatePickerDialog.OnDateSetListener {
    public final Report8_item_movement activity;

    public ToDateSetListener7(Report8_item_movement activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        activity.year = year;
        // month is stored zero-based; only the shown text adds 1.
        activity.month = month;
        activity.day = day;
        // shown as yyyy-MM-dd, the form the dates are stored in
        String date = year + "-" + String.format(Locale.ENGLISH, "%02d", month + 1) + "-" + String.format(Locale.ENGLISH, "%02d", day);
        activity.toDateView.setText(date);
        // The reload runs only after the fields and the view hold the new date.
        activity.reloadItems();
    }
}
