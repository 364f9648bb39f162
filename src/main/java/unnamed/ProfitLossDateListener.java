/*
 * Stores the picked date on the Report7_profit_loss activity, writes it into toDateView as
 * yyyy-MM-dd, and refreshes the summary.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import info.zalmenia.inventory.activity.Report7_profit_loss;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ProfitLossDateListener implements DatePickerDialog.OnDateSetListener {

    public final Report7_profit_loss activity;

    public ProfitLossDateListener(final Report7_profit_loss activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(final DatePicker view, final int year, final int monthOfYear, final int dayOfMonth) {

        activity.year = year;
        // DatePicker months start at zero, so one is added when formatting: year Y, month 0, day 5
        // becomes "Y-01-05".
        activity.month = monthOfYear;
        activity.day = dayOfMonth;
        try {
            String date_ = activity.year + "-" +
                    String.format("%02d", (activity.month + 1)) +
                    "-" + String.format("%02d", activity.day);

            // Both formatters use the same pattern and Locale.ENGLISH, so parsing and then
            // formatting gives back the same yyyy-MM-dd text; the String.format padding uses the
            // default locale.
            SimpleDateFormat dateFormat_d = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            SimpleDateFormat dateFormat_d_ = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

            // The empty catch swallows any parse or refresh failure, and the year, month and day
            // fields on the activity stay updated anyway.
            Date conv_Date_d = dateFormat_d.parse(date_);
            activity.toDateView.setText(dateFormat_d_.format(conv_Date_d.getTime()));
            activity.refreshSummary();

        } catch (Exception ex) {
        }

    }
}
