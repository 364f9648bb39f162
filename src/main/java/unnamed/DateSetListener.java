/*
 * Takes the date picked in a DatePickerDialog, writes it as yyyy-MM-dd into the amount activity's
 * dateView, and copies that text into its dateText field.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final AmountActivity amountActivity;

    public DateSetListener(AmountActivity amountActivity) {
        this.amountActivity = amountActivity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // DatePicker months count from 0, hence the +1; e.g. month 0 and day 5 give "-01-05" after
        // the year.
        String input = year + "-" + String.format("%02d", month + 1) + "-" + String.format("%02d", day);
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        try {
            // Parsed and formatted again with the same pattern. dateText is read back from the
            // view, so the two match. A ParseException leaves both unchanged and prints the stack
            // trace.
            this.amountActivity.dateView.setText(sdfDate.format(sdf.parse(input).getTime()));
            this.amountActivity.dateText = this.amountActivity.dateView.getText().toString();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
