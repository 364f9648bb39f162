/*
 * Handles the date chosen in a date dialog: stores year, month and day on the bills activity, then
 * shows the date as yyyy-MM-dd in its from-date label.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import info.zalmenia.inventory.activity.Bills2_;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BillDateSetListener implements DatePickerDialog.OnDateSetListener {

    public final Bills2_ billsActivity;

    public BillDateSetListener(Bills2_ billsActivity) {
        this.billsActivity = billsActivity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The parts are stored through the activity's static accessors before any formatting, so
        // they stay set even if formatting later fails.
        Bills2_.setYear(billsActivity, year);
        Bills2_.setMonth(billsActivity, month);
        Bills2_.setDay(billsActivity, dayOfMonth);
        try {
            // DatePicker months start at 0, hence the +1; month 2 and day 5 become "-03-05",
            // zero-padded to two digits.
            String Selected_date = Bills2_.getYear(billsActivity) + "-" + String.format("%02d", (Bills2_.getMonth(billsActivity) + 1)) + "-" + String.format("%02d", Bills2_.getDay(billsActivity));

            SimpleDateFormat inputFormat;
            inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd",
                    Locale.ENGLISH);
            // Parsing and re-formatting with the same pattern gives back the same text; if
            // anything throws, the empty catch leaves the label unchanged.
            Date date = inputFormat.parse(Selected_date);
            String formatedDate = outputFormat.format(date.getTime());

            billsActivity.from_date_label.setText(formatedDate);
        } catch (Exception e) {

        }
    }
}
