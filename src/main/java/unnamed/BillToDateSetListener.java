/*
 * Stores the picked to-date in Bills2_ and writes it to the label.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Locale;

import info.zalmenia.inventory.activity.Bills2_;

/** To-date of the Bills2_ search, as yyyy-MM-dd. */
public class BillToDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final Bills2_ activity;

    public BillToDateSetListener(Bills2_ activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        Bills2_.setYear(activity, year);
        Bills2_.setMonth(activity, month);
        Bills2_.setDay(activity, day);
        // DatePicker months start at 0, so month 0 is written 01; the ENGLISH locale keeps the
        // digits ASCII.
        activity.to_date_label.setText(String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month + 1, day));
    }
}
