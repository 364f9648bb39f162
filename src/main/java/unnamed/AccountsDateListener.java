/*
 * Handles a date picked in a date dialog for the accounts total report. It stores year, month and
 * day on the report through its static setters, then shows the date as yyyy-MM-dd in the report's
 * tv_t_date view. The text is built by reading those values back through the static getters, so
 * the setters must run first.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import info.zalmenia.inventory.activity.Accounts_Total_Report;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AccountsDateListener implements DatePickerDialog.OnDateSetListener {
    public final Accounts_Total_Report report;

    public AccountsDateListener(Accounts_Total_Report report) {
        this.report = report;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        Accounts_Total_Report.setYear(report, year);
        Accounts_Total_Report.setMonth(report, month);
        Accounts_Total_Report.setDay(report, day);
        // Stays null if building fails. Any exception, including a parse failure, is swallowed and
        // leaves the text view unchanged.
        String date_ins = null;
        try {
            // The picker's month counts from 0, so 1 is added and both parts are zero-padded:
            // month 0 becomes "01" and day 7 becomes "07".
            date_ins = Accounts_Total_Report.getYear(report) + "-"
                    + String.format("%02d",(Accounts_Total_Report.getMonth(report) + 1))+"-"
                    + String.format("%02d",(Accounts_Total_Report.getDay(report)));

            // Parsing and re-formatting with the same pattern gives back the same yyyy-MM-dd text,
            // and the fixed English locale keeps the output apart from the device locale.
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Date inputDate = inputFormat.parse(date_ins);
            String outputDate = outputFormat.format(inputDate.getTime());
            report.tv_t_date.setText(outputDate);
        } catch (Exception e) {
        }
    }
}
