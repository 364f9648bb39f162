/*
 * Date-picker callback that stores the chosen year, month and day on Customer_Det_List_edit
 * through its static setters, then reads them back and writes them as dd-MM-yyyy text into
 * dateField.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import info.zalmenia.inventory.activity.Customer_Det_List_edit;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CustomerDateSetListener3 implements DatePickerDialog.OnDateSetListener {
    public final Customer_Det_List_edit activity;

    public CustomerDateSetListener3(Customer_Det_List_edit activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int selectedYear,
                          int selectedMonth, int selectedDay) {
        Customer_Det_List_edit.setYear(activity, selectedYear);
        // selectedMonth arrives zero-based from DatePicker and is stored that way; the +1 below
        // makes it one-based for display.
        Customer_Det_List_edit.setMonth(activity, selectedMonth);
        Customer_Det_List_edit.setDay(activity, selectedDay);
        try {
            // Day and month are zero-padded, e.g. day 5 with month index 2 gives "05-03-" followed
            // by the year.
            String date = String.format("%02d", Customer_Det_List_edit.getDay(activity)) + "-"
                    + String.format("%02d", ( Customer_Det_List_edit.getMonth(activity) + 1)) + "-"
                    + String.valueOf( Customer_Det_List_edit.getYear(activity));

            SimpleDateFormat strtDate =  new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);


            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            // Parsing and formatting with the same pattern round-trips the text; SimpleDateFormat
            // is lenient by default, so out-of-range parts roll over instead of failing.
            Date sDate =strtDate.parse(date);
            date = sdf.format(sDate.getTime());

            // If any step above throws, the empty catch leaves dateField unchanged while the
            // stored values keep the new date.
            activity.dateField.setText(date);
        } catch (Exception e) { }
    }
}
