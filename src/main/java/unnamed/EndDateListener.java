/*
 * Appends the end date chosen in Action_list's picker to the action bar subtitle, so the subtitle
 * reads as a range.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Locale;

import info.zalmenia.inventory.activity.Action_list;

/** End date picked on Action_list: added to the subtitle after the start date, yyyy-MM-dd. */
public class EndDateListener implements DatePickerDialog.OnDateSetListener {
    public final Action_list activity;

    public EndDateListener(Action_list activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // With no support action bar the pick is ignored, and the date is not stored anywhere
        // else.
        if (activity.getSupportActionBar() != null) {
            CharSequence start = activity.getSupportActionBar().getSubtitle();
            // DatePicker months start at 0, hence month + 1: month 0 and day 5 give "-01-05" after
            // the year.
            String end = year + "-" + String.format(Locale.ENGLISH, "%02d", month + 1) + "-" + String.format(Locale.ENGLISH, "%02d", day);
            // With no subtitle yet, the end date stands alone; otherwise it becomes "start - end".
            // A second pick appends again, because the subtitle already holds the previous range.
            activity.getSupportActionBar().setSubtitle(start == null ? end : start + " - " + end);
        }
    }
}
