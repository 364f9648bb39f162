/*
 * Records the picked end date on Invs3 through its static setters and as the dateFilter string. It
 * then mirrors that string in toDateView when the view exists.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Locale;

import info.zalmenia.inventory.activity.Invs3;

/**
 * End date of the Invs3 filter: stored and shown as yyyy-MM-dd.
 */
public class EndDateListener3 implements DatePickerDialog.OnDateSetListener {
    public final Invs3 activity;

    public EndDateListener3(Invs3 activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        Invs3.setYear(activity, year);
        Invs3.setMonth(activity, month);
        Invs3.setDayOfMonth(activity, day);
        // %04d pads the year, and month + 1 turns DatePicker's zero-based month into 1 to 12:
        // month 11, day 3 gives "-12-03".
        activity.dateFilter = String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month + 1, day);
        if (activity.toDateView != null) activity.toDateView.setText(activity.dateFilter);
    }
}
