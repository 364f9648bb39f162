/*
 * Writes year, month and day into Bill_inv through its static setters before updating the date
 * view and save_state.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import java.util.Locale;

import info.zalmenia.inventory.activity.Bill_inv;

/**
 * Date picker (dialog 0) of the count: shows the picked date as yyyy-MM-dd; the count is changed.
 */
public class StartDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final Bill_inv activity;

    public StartDateSetListener(Bill_inv activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        Bill_inv.setYear(activity, year);
        Bill_inv.setMonth(activity, month);
        Bill_inv.setDay(activity, day);
        // The month arrives zero-based and is shown plus one; month and day are padded to two
        // digits and the year to four.
        Bill_inv.getDateView(activity).setText(String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month + 1, day));
        activity.save_state = 1;
    }
}
