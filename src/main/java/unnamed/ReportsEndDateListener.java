/*
 * Date picker callback that stores the year, zero-based month and day in the Reports_list
 * activity's date fields. ReportsStartDateListener reuses this same code, so both pickers write
 * the same three fields.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import info.zalmenia.inventory.activity.Reports_list;

/** Keeps the picked end date on the activity. */
public class ReportsEndDateListener implements DatePickerDialog.OnDateSetListener {
    public final Reports_list activity;

    public ReportsEndDateListener(Reports_list activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        activity.year = year;
        activity.month = month;
        activity.day = day;
    }
}
