/*
 * Writes the date the user picked into the owning activity's date view, and copies that shown text
 * into its dateText field.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DatePickedListener implements DatePickerDialog.OnDateSetListener {
    public final AmountActivity owner;

    public DatePickedListener(AmountActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onDateSet(DatePicker picker, int year, int month, int day) {
        // DatePicker months start at zero, hence the +1. Month and day are padded to two digits,
        // so year Y, month 0, day 5 becomes "Y-01-05".
        String dateString = year + "-" + String.format("%02d", new Object[]{Integer.valueOf(month + 1)}) + "-" + String.format("%02d", new Object[]{Integer.valueOf(day)});
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        SimpleDateFormat sdf_result = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        try {
            // The string is parsed and formatted back with the same pattern, so the text shown
            // matches dateString. A ParseException is only printed, and the view and dateText keep
            // their old values.
            Date date = sdf.parse(dateString);
            this.owner.dateView.setText(sdf_result.format(Long.valueOf(date.getTime())));
            this.owner.dateText = this.owner.dateView.getText().toString();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
