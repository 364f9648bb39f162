/*
 * Stores the picked date on the activity's year, month and day fields.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import info.zalmenia.inventory.activity.supp_balance_det;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class SuppBalanceDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final supp_balance_det activity;

    public SuppBalanceDateSetListener(supp_balance_det suppBalanceDet) {
        activity = suppBalanceDet;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int y, int m, int d) {
        activity.year = y;
        activity.month = m;
        activity.day = d;
        try {
            // The picker's month is zero-based, hence the +1. For example, d = 7 and m = 2 give
            // "07-03-" followed by the year.
            String dateInString = String.format("%02d", activity.day) + "-" + String.format("%02d", activity.month + 1) + "-" + activity.year;
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            sdf.parse(dateInString);
        } catch (Exception ignored) {
        }
    }
}
