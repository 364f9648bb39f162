/*
 * Date callback for Bills. It writes the picked year, zero-based month and day into the activity
 * through its static setters, then calls reloadData(true) so the data reflects the date.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import info.zalmenia.inventory.activity.Bills;

public class FirstDateListener implements DatePickerDialog.OnDateSetListener {
    public final Bills activity;

    public FirstDateListener(Bills activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        Bills.setYear(activity, year);
        Bills.setMonth(activity, month);
        Bills.setDay(activity, day);
        activity.reloadData(true);
    }
}
