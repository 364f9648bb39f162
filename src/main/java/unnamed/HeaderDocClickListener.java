/*
 * Date-set callback that stores the picked year, month and day in Offers through its static
 * setters, then writes the label.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Locale;

import info.zalmenia.inventory.activity.Offers;

/**
 * From-date picker result of Offers: stores the date and shows it as yyyy-MM-dd in fromDateView.
 */
public class HeaderDocClickListener implements DatePickerDialog.OnDateSetListener {
    public final Offers offers;

    public HeaderDocClickListener(Offers offers) {
        this.offers = offers;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The zero-based monthOfYear is stored as given.
        Offers.setYear(offers, year);
        Offers.setMonth(offers, monthOfYear);
        Offers.setDay(offers, dayOfMonth);
        // Skipped when fromDateView is null; otherwise the month is shown plus one, so monthOfYear
        // 0 prints as 01, and Locale.ENGLISH keeps Western digits whatever the device language.
        if (offers.fromDateView != null)
            offers.fromDateView.setText(String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, monthOfYear + 1, dayOfMonth));
    }
}
