/*
 * Stores the picked year, month and day on Revenue_item_Report_Det and shows the date as
 * yyyy-MM-dd in fromDateView by building a text, parsing it and formatting it back.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import info.zalmenia.inventory.activity.Revenue_item_Report_Det;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RevenueDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final Revenue_item_Report_Det activity;

    public RevenueDateSetListener(Revenue_item_Report_Det activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        activity.year = year;
        activity.month = month;
        activity.day = day;
        // Any parse or format error is swallowed and leaves fromDateView as it was.
        try {
            String inputPattern = "yyyy-MM-dd";
            String outputPattern = "yyyy-MM-dd";
            SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.ENGLISH);
            SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.ENGLISH);
            Date date;
            // The picker's month is zero-based, so month 0 becomes "01"; month and day are padded
            // to two digits, so month 2 and day 7 give "-03-07".
            String str = activity.year
                + "-"
                + String.format("%02d", activity.month + 1)
                + "-"
                + String.format("%02d", activity.day);
            date = inputFormat.parse(str);
            activity.fromDateView.setText(outputFormat.format(date.getTime()));
        } catch (Exception ex) {}
    }
}
