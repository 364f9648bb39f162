/*
 * Date-set callback that copies the picked date into the activity's mYear, mMonth and mDay fields
 * and shows it in text_price2.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Locale;

import info.zalmenia.inventory.activity.item_price_exp;

/**
 * Start date picker (dialog 0) of the price list: stores the date and shows it as yyyy-MM-dd.
 */
public class ItemPriceStartDateListener implements DatePickerDialog.OnDateSetListener {
    public final item_price_exp activity;

    public ItemPriceStartDateListener(item_price_exp activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        activity.mYear = year;
        // mMonth keeps the picker's zero-based month; only the displayed text adds one.
        activity.mMonth = month;
        activity.mDay = day;
        // Locale.ENGLISH keeps the digits ASCII, and %02d pads, so month 0 and day 5 are shown as
        // 01 and 05.
        if (activity.text_price2 != null)
            activity.text_price2.setText(String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month + 1, day));
    }
}
