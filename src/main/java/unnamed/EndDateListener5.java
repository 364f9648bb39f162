/*
 * Stores the picked end date on Account_Tree_Det and shows it in toDateInput when that field is
 * present.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import info.zalmenia.inventory.activity.Account_Tree_Det;

import java.util.Locale;

public class EndDateListener5 implements DatePickerDialog.OnDateSetListener {
    public final Account_Tree_Det activity;

    public EndDateListener5(Account_Tree_Det activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        activity.year = year;
        activity.month = month;
        activity.dayOfMonth = dayOfMonth;
        if (activity.toDateInput != null) {
            // %d leaves the year unpadded, while month + 1 and the day get two digits, so month 0,
            // day 9 shows as "-01-09".
            activity.toDateInput.setText(String.format(Locale.ENGLISH, "%d-%02d-%02d", year, month + 1, dayOfMonth));
        }
    }
}
