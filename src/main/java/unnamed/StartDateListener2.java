/*
 * Shows the picked start date as Action_list's action bar subtitle; this listener does not store
 * the date anywhere.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Locale;

import info.zalmenia.inventory.activity.Action_list;

/** Start date picked on Action_list: shown as the subtitle, yyyy-MM-dd. */
public class StartDateListener2 implements DatePickerDialog.OnDateSetListener {
    public final Action_list activity;

    public StartDateListener2(Action_list activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // Without a support action bar, the pick is ignored.
        if (activity.getSupportActionBar() != null) {
            // The month is zero-based from the picker, so it is shown plus one and zero-padded:
            // month 8 and day 3 give 09 and 03. The year is not padded.
            activity.getSupportActionBar().setSubtitle(year + "-" + String.format(Locale.ENGLISH, "%02d", month + 1) + "-" + String.format(Locale.ENGLISH, "%02d", day));
        }
    }
}
