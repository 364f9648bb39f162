/*
 * Date picker callback that saves the picked year, month and day in the activity's fields, then
 * formats and parses them with the dd-MM-yyyy pattern.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import info.zalmenia.inventory.activity.Report1_item_balance2;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class ReportBalanceDateListener implements DatePickerDialog.OnDateSetListener {

    public final Report1_item_balance2 activity;

    public ReportBalanceDateListener(Report1_item_balance2 activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {
        activity.year = year;
        // The month is stored zero-based as DatePicker gives it; only the text below adds 1.
        activity.month = monthOfYear;
        activity.day = dayOfMonth;

        try {
            // Day 7 with monthOfYear 2 gives "07-03-" followed by the year.
            String curD = String.format("%02d",activity.day) + "-"
                    + String.format("%02d",(activity.month + 1)) + "-"
                    + activity.year;
            SimpleDateFormat sdf2 = new SimpleDateFormat(
                    "dd-MM-yyyy", Locale.ENGLISH);
            new SimpleDateFormat(
                    "dd-MM-yyyy", Locale.ENGLISH);
            // A parse exception is caught and ignored, and the stored fields stay as set above.
            sdf2.parse(curD);
        } catch (Exception ignored) {
        }
    }
}
