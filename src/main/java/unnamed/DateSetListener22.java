/*
 * Date picker callback that writes the picked date as yyyy-MM-dd into the owning fragment's
 * from-date field. It then copies the field's text into the fragment's fromDate string.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateSetListener22  implements DatePickerDialog.OnDateSetListener {
    public final CustomerLedgerFragment2 owner;

    public DateSetListener22(CustomerLedgerFragment2 owner)  {
        this.owner = owner;
    }
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth) {
        // The picker's month is zero-based, so 1 is added; monthOfYear 2 and day 5 give "-03-05".
        String dt = year + "-" + String.format("%02d", (monthOfYear + 1)) + "-"
                + String.format("%02d", dayOfMonth);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        SimpleDateFormat gf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        try {
            Date date = df.parse(dt);
            owner.fromDateView.setText(gf.format(date.getTime()));
            // fromDate is read back from the view, so it always matches the text shown.
            owner.fromDate= owner.fromDateView.getText().toString();

        } catch (ParseException e) {
            // If parsing fails, neither the view nor fromDate changes.
            e.printStackTrace();
        }
    }
}
