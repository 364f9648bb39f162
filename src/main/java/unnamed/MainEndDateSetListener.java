/*
 * Copies the date picked in a DatePickerDialog into Main's public year, month and day fields.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import info.zalmenia.inventory.activity.Main;

/** Keeps the picked end date on the activity. */
public class MainEndDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final Main activity;

    public MainEndDateSetListener(Main activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        activity.year = year;
        // month is the picker's zero-based value, where January is 0, and it is stored without
        // adjustment.
        activity.month = month;
        activity.day = day;
    }
}
