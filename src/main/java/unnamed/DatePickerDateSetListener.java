/*
 * Receives the date chosen in a date picker and stores it on ReportFragment2 as a yyyy-MM-dd
 * string, both in toDateView and in the toDate field.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DatePickerDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final ReportFragment2 owner;

    public DatePickerDateSetListener(ReportFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker months count from 0, hence month + 1; month 0 and day 7 become 01 and 07.
        String date = year + "-" + String.format("%02d", month + 1) + "-" + String.format("%02d", dayOfMonth);
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        try {
            Date d = sdf1.parse(date);
            owner.toDateView.setText(sdf2.format(d.getTime()));
            owner.toDate = owner.toDateView.getText().toString();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
