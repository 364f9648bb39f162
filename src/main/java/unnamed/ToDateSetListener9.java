/*
 * Stores the picked year, month and day on the item balance activity, then writes the formatted
 * date both to balanceDateText2 and to toDate, so the shown and kept values match.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import info.zalmenia.inventory.activity.Frag_Report3_item_balance;

import java.util.Locale;

/** Keeps the picked end date on the activity and shows it in balanceDateText2. */
public class ToDateSetListener9 implements DatePickerDialog.OnDateSetListener {
    public final Frag_Report3_item_balance activity;

    public ToDateSetListener9(Frag_Report3_item_balance activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // The raw picker values are kept, so month stays zero-based here; only the text adds one,
        // e.g. month 0 and day 5 become -01-05.
        activity.year = year;
        activity.month = month;
        activity.day = day;
        // shown as yyyy-MM-dd, the form the dates are stored in
        String date = year + "-" + String.format(Locale.ENGLISH, "%02d", month + 1) + "-" + String.format(Locale.ENGLISH, "%02d", day);
        activity.balanceDateText2.setText(date);
        activity.toDate = date;
    }
}
