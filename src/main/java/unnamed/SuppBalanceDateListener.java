/*
 * Date-set callback for Report2_supp_balance: it stores the chosen year, month and day on the
 * report, shows the date as yyyy-MM-dd in the to-date view, then reloads the filtered rows.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import info.zalmenia.inventory.activity.Report2_supp_balance;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SuppBalanceDateListener implements DatePickerDialog.OnDateSetListener {
    public final Report2_supp_balance report;

    public SuppBalanceDateListener(Report2_supp_balance report) {
        this.report=report;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        report.year = year;
        report.month = month;
        report.day = day;
        // set selected date into textview

        try {
            // The picker's month is zero-based, so 1 is added before padding: month 0 and day 5
            // become the parts 01 and 05.
            String datepostedString = report.year + "-" + String.format("%02d", (report.month + 1)) + "-" + String.format("%02d", report.day);

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            SimpleDateFormat sdht = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            // A parse failure skips both the view update and the reload.
            Date d = sdf.parse(datepostedString);
            report.toDateView.setText(sdht.format(d.getTime()));

            //to query
            report.loadFilteredRows();
        }catch(Exception e){

        }

    }
}
