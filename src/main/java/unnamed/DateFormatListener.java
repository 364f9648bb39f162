/*
 * Date-picker callback that writes the chosen day as a dd-MM-yyyy string into the report
 * fragment's date view.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatListener implements DatePickerDialog.OnDateSetListener{

    public final ReportFragment target;

    public DateFormatListener(ReportFragment target){
        this.target = target;
    }

    @Override
    public void onDateSet(DatePicker view, int year,
                          int monthOfYear, int dayOfMonth) {
        // The picker's month is zero-based, so 1 is added and day and month are zero-padded: day 5
        // with month index 2 becomes 05-03 followed by the year.
        String fromDate = String.format("%02d",dayOfMonth) + "-" + String.format("%02d",(monthOfYear+1)) + "-"+year;
        SimpleDateFormat f = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        SimpleDateFormat fOut = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        try {
            Date d = f.parse(fromDate);
            target.dateView.setText(fOut.format(d.getTime()));
        } catch (ParseException e) {
            // A parse failure is only printed and leaves the date view unchanged.
            e.printStackTrace();
        }
    }

}
