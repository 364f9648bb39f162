/*
 * Copies the picked year, zero-based month and day straight into the activity's fields. It then
 * writes the date into dateText with the month raised by one.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Locale;

import info.zalmenia.inventory.activity.Bill_inv_check;

/**
 * Date of the reconciliation (dialog 0): shown as yyyy-MM-dd in the date field.
 */
public class FromDateListener2 implements DatePickerDialog.OnDateSetListener {
    public final Bill_inv_check activity;

    public FromDateListener2(Bill_inv_check activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        activity.year = year;
        activity.month = month;
        activity.day = day;
        // There is no null check, so dateText must be set before the picker can fire.
        activity.dateText.setText(String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month + 1, day));
    }
}
