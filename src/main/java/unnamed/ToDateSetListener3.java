/*
 * Date handler for currency_price_exp. It saves the picked parts, shows the formatted date when a
 * to-date view exists, and always sets filterTo to the same text.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import info.zalmenia.inventory.activity.currency_price_exp;

import java.util.Locale;

public class ToDateSetListener3 implements DatePickerDialog.OnDateSetListener {
    public final currency_price_exp activity;

    public ToDateSetListener3(currency_price_exp activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        activity.year = year;
        activity.month = monthOfYear;
        activity.day = dayOfMonth;
        // monthOfYear is zero-based, hence the +1. Example: monthOfYear 11 and dayOfMonth 3 end
        // the text with "-12-03".
        String date = String.format(Locale.ENGLISH, "%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth);
        // toDateView may be null; filterTo is set either way.
        if (activity.toDateView != null) {
            activity.toDateView.setText(date);
        }
        activity.filterTo = date;
    }
}
