/*
 * Date picker callback that stores the chosen date on the Account_Tree_Det activity and writes it
 * into the activity's from-date field as yyyy-MM-dd text.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import info.zalmenia.inventory.activity.Account_Tree_Det;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DatePickerListener implements DatePickerDialog.OnDateSetListener {

    public final Account_Tree_Det activity;
    public DatePickerListener(final Account_Tree_Det activity) {
        this.activity=activity;}

    @Override
    public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
        // The activity's year, month and dayOfMonth are set before the try block, so they change
        // even if the text update fails.
        activity.year = selectedYear;
        activity.month = selectedMonth;
        activity.dayOfMonth = selectedDay;
        try {
            // DatePicker months are zero-based, hence the +1; month and day are zero-padded, e.g.
            // selectedMonth 0 and selectedDay 5 give "-01-05" after the year.
            String str = "" + activity.year + "-"
                    + String.format("%02d", activity.month + 1) + "-"
                    + String.format("%02d", activity.dayOfMonth);
            SimpleDateFormat dateFormatter1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

                // Parsing and re-formatting with the same pattern yields the same padded text; any
                // failure is caught below and leaves the field unchanged.
                Date date = dateFormatter1.parse(str);


                activity.fromDateInput.setText(dateFormatter.format(date.getTime()));


        } catch (Exception ex) {
        }

    }
}
