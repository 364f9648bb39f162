/*
 * Receives the date picked in currency_price_exp's date dialog and stores year, month and day on
 * the activity. It shows the date as yyyy-MM-dd in fromDateView and then copies that text into
 * filterFrom.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import info.zalmenia.inventory.activity.currency_price_exp;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CurrencyDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final currency_price_exp activity;

    public CurrencyDateSetListener(currency_price_exp activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int yearSelected, int monthOfYear, int dayOfMonth) {
        activity.year = yearSelected;
        activity.month = monthOfYear;
        activity.day = dayOfMonth;
        try {
            // format
            String month_per = String.format("%02d", activity.month + 1);
            String day_per = String.format("%02d", activity.day);
            String date = (activity.year + "-" + month_per + "-" + day_per);

            // get the date
            final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",
                    Locale.ENGLISH);
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd",
                    Locale.ENGLISH);
            // Parsing and formatting with the same pattern yields the built string again. Any
            // failure is swallowed, leaving the view and filterFrom unchanged while year, month
            // and day are already updated.
            Date date_ship = sdf.parse(date);
            activity.fromDateView.setText(fmt.format(date_ship.getTime()));

            activity.filterFrom = activity.fromDateView.getText().toString();
        } catch (Exception e) {
        }

    }
}
