/*
 * Stores the picked day in the bill's year, month and day fields, shows it in the date field and
 * marks the bill unsaved.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Locale;

import info.zalmenia.inventory.activity.Bill_edit;

/** Bill date picked, stored as yyyy-MM-dd. */
public class PickDateListener implements DatePickerDialog.OnDateSetListener {
    public final Bill_edit activity;

    public PickDateListener(Bill_edit activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        Bill_edit.setYear(activity, year);
        Bill_edit.setMonth(activity, month);
        Bill_edit.setDay(activity, day);
        // DatePicker months start at 0, hence month + 1. Locale.ENGLISH keeps ASCII digits
        // whatever the device language is.
        Bill_edit.getDateText(activity).setText(String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month + 1, day));
        activity.unsavedState = 1;
    }
}
