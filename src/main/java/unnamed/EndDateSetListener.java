/*
 * Stores the picked date on Bill_move, shows it in dateView and marks saveState. dateView must be
 * set before the picker fires, or the call throws.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Locale;

import info.zalmenia.inventory.activity.Bill_move;

/** Date picked in dialog 4 of Bill_move, as yyyy-MM-dd. */
public class EndDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final Bill_move activity;

    public EndDateSetListener(Bill_move activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        activity.year = year;
        activity.month = month;
        activity.day = day;
        activity.dateView.setText(String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month + 1, day));
        // saveState is set to 1 on every pick, whatever it held before.
        activity.saveState = 1;
    }
}
