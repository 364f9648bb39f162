/*
 * Receives the date picked in a date picker dialog and writes it into the report fragment's date
 * field as yyyy-MM-dd text.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DatePickerListener2 implements DatePickerDialog.OnDateSetListener {
    public final ReportFragment host;

    public DatePickerListener2(ReportFragment reportFragment) {
        host = reportFragment;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {
        // The picker's month is zero-based, so one is added, and month and day are zero-padded:
        // month index 0 with day 5 gives "-01-05" after the year.
        final String selectedDate = year + "-" + String.format("%02d", (monthOfYear + 1)) + "-" + String.format("%02d", (dayOfMonth));
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        // Parsing and formatting with the same pattern gives back the same string; a parse failure
        // is only printed and leaves the field unchanged.
        try {
            Date date = inputFormat.parse(selectedDate);
            String outputText = outputFormat.format(date.getTime());
            host.dateField.setText(outputText);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
