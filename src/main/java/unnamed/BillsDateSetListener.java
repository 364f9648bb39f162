/*
 * Takes the date picked in a DatePickerDialog and stores its year, month and day on the Bills2
 * activity through static setters. It then reads them back through the getters and builds a
 * yyyy-MM-dd string that is shown in fromDateView.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import info.zalmenia.inventory.activity.Bills2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BillsDateSetListener implements
        DatePickerDialog.OnDateSetListener {

    public final Bills2 activity;

    public BillsDateSetListener(Bills2 activity) {
        this.activity = activity;
    }

    // called when the dialog is closed
    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // sets selected year, month and day
        Bills2.setPickerYear(this.activity, year);
        Bills2.setPickerMonth(this.activity, month);
        Bills2.setPickerDay(this.activity, day);
        // updates the label on the screen
        try {
            // The picker month is zero-based, hence the +1, and %02d pads month and day to two
            // digits, e.g. year Y, month 0, day 5 gives Y-01-05.
            String rawDate = Bills2.getPickerYear(this.activity) + "-" + String.format("%02d", (Bills2
                    .getPickerMonth(this.activity) + 1)) + "-" + String.format("%02d", Bills2.getPickerDay(this.activity));
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",
                    Locale.ENGLISH);
            SimpleDateFormat requiredFormat = new SimpleDateFormat(
                    "yyyy-MM-dd", Locale.ENGLISH);
            // Both formats use the same pattern, so the date is written back in that layout. Any
            // exception in this block is swallowed, which leaves the label unchanged.
            Date fromDate = sdf.parse(rawDate);
            this.activity.fromDateView.setText(requiredFormat
                    .format(fromDate.getTime()));

        } catch (Exception e) {
        }
    }
}
