/*
 * Writes the date picked in the Bills2 search's to-date picker into the activity's picker fields
 * and into the to-date text view.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Locale;

import info.zalmenia.inventory.activity.Bills2;

/** To-date of the Bills2 search, as yyyy-MM-dd. */
public class BillsDateSetListener2 implements DatePickerDialog.OnDateSetListener {
    public final Bills2 activity;

    public BillsDateSetListener2(Bills2 activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // The activity's picker fields keep the zero-based month the picker delivers; only the
        // shown text adds one.
        Bills2.setPickerYear(activity, year);
        Bills2.setPickerMonth(activity, month);
        Bills2.setPickerDay(activity, day);
        // Locale.ENGLISH keeps the digits ASCII whatever the device locale is; month 0 prints as
        // 01, and every part is zero-padded to its width.
        activity.toDateView.setText(String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month + 1, day));
    }
}
