/*
 * Date picker callback that writes the picked date into the owning fragment's toDateView as
 * yyyy-MM-dd and copies that text into its toDate field.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateSetListener5 implements DatePickerDialog.OnDateSetListener {
    public final CustomerLedgerFragment2 owner;

    public DateSetListener5(CustomerLedgerFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // DatePicker months start at 0, hence the +1; %02d pads, so month index 0 and day 5 become
        // "-01-05".
        String selectedDate = year + "-"
                + String.format("%02d", monthOfYear + 1) + "-"
                + String.format("%02d", dayOfMonth);

        // Both formats share one pattern, so the parse and format round trip returns the same
        // text; on a ParseException the trace is printed and nothing changes.
        SimpleDateFormat originalFormat = new SimpleDateFormat(
                "yyyy-MM-dd", Locale.ENGLISH);
        SimpleDateFormat targetFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date date;
        try {
            date = originalFormat.parse(selectedDate);
            owner.toDateView.setText(targetFormat.format(date.getTime()));
            owner.toDate = owner.toDateView.getText().toString();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
