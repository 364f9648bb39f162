/*
 * Date-picker callback for the offers screen that stores the chosen year, month and day on the
 * activity, then shows them as a yyyy-MM-dd string in its to-date view.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import info.zalmenia.inventory.activity.Offers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class OffersDateListener implements DatePickerDialog.OnDateSetListener{
    public final Offers offers;

    public OffersDateListener(Offers offers){
        this.offers = offers;
    }

    @Override
    public void onDateSet(DatePicker view, int year,
                          int monthOfYear, int dayOfMonth) {
        Offers.setYear(offers, year);
        Offers.setMonth(offers, monthOfYear);
        Offers.setDay(offers, dayOfMonth);
        // Any exception while building, parsing or displaying the date is swallowed and leaves the
        // view as it was.
        try {
            // The string is rebuilt from the stored values, not the parameters; the zero-based
            // month gets 1 added, so month index 0 shows as 01.
            String fromDate = Offers.getYear(offers)+ "-" + String.format("%02d",(Offers.getMonth(offers)+1)) + "-" + String.format("%02d",Offers.getDay(offers));
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            SimpleDateFormat fOut = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Date d = f.parse(fromDate);
            offers.toDateView.setText(fOut.format(d.getTime()));
        } catch (Exception ex) {
        }
    }
}
