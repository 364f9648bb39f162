/*
 * Receives the date picked in a DatePickerDialog and writes it as yyyy-MM-dd into
 * ItemReportFragment's to-date field. It then copies that field's text into toDateValue, so both
 * always hold the same string.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatDateSetListener implements DatePickerDialog.OnDateSetListener {

    public final ItemReportFragment owner;

    public DateFormatDateSetListener(ItemReportFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // DatePicker months are zero-based, hence month + 1. Month and day are padded to two
        // digits, so month 0, day 7 gives "-01-07".
        String dateStr = String.valueOf(year) + "-" + String.format("%02d", month + 1) + "-" + String.format("%02d", day);
        SimpleDateFormat sourceFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        SimpleDateFormat targetFormat  = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        try {
            // Parsing and reformatting with the same pattern returns the same text. A
            // ParseException is only printed and leaves both values unchanged.
            Date parsedDate = sourceFormat.parse(dateStr);
            owner.inputToDate_tmp.setText(targetFormat.format(Long.valueOf(parsedDate.getTime())));
            owner.toDateValue = owner.inputToDate_tmp.getText().toString();
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
    }
}
