/*
 * Turns a date picked in a DatePickerDialog into yyyy-MM-dd text, shows it in the fragment's date
 * view and copies that text into the fragment's dateText field.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Updates the date field to reflect the date picked by the user.
 */
public class DateSetListener2 implements DatePickerDialog.OnDateSetListener {
    /**
     * the delegate object
     */
    public final ReportFragment fragment;

    /**
     * Creates a new {@code DateSetListener2} object with the specified {@code ReportFragment}.
     */
    public DateSetListener2(ReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear counts from 0, so 1 is added to it; month and day are padded to two digits.
        // For example, monthOfYear 0 with day 5 gives "-01-05" after the year.
        String date_ = year + "-" + String.format("%02d", (monthOfYear + 1))+"-"
                +String.format("%02d",dayOfMonth);
        // Both formats use the same pattern with an English locale, so parsing and reformatting
        // return text in the same shape whatever the device language.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        // A parse failure only prints the stack trace and leaves both the view and dateText
        // unchanged.
        try {
            Date convertedDate = inputFormat.parse(date_);
            fragment.dateView.setText(outputFormat.format(convertedDate.getTime()));
            // dateText is read back from the view, so the two hold the same string.
            fragment.dateText = fragment.dateView.getText().toString();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

}
