/*
 * Writes the picked year, month and day into supp_balance_det's fields and does nothing else. The
 * month stays zero-based as DatePicker reports it, and no view is refreshed.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import info.zalmenia.inventory.activity.supp_balance_det;

/** Keeps the picked end date on the activity. */
public class EndDateListener4 implements DatePickerDialog.OnDateSetListener {
    public final supp_balance_det activity;

    public EndDateListener4(supp_balance_det activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        activity.year = year;
        activity.month = month;
        activity.day = day;
    }
}
