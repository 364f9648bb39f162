/*
 * Receives the date picked in a date dialog and stores its year, month and day on the customer
 * edit activity through static setters. It then rebuilds a dd-MM-yyyy string from those stored
 * values and shows it in the activity's title view.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import info.zalmenia.inventory.activity.Customer_Det_List_edit5;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CustomerDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final Customer_Det_List_edit5 activity;

    public CustomerDateSetListener(Customer_Det_List_edit5 activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int selectedYear, int selectedMonth, int selectedDay) {
        // These are stored first because the string below reads them back through the getters.
        Customer_Det_List_edit5.setYear(activity, selectedYear);
        Customer_Det_List_edit5.setMonth(activity, selectedMonth);
        Customer_Det_List_edit5.setDay(activity, selectedDay);

        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);

            // DatePicker months are zero-based, so 1 is added; day 7 with month index 0 gives the
            // prefix 07-01-, followed by the unpadded year.
            String dateString = String.format("%02d", Customer_Det_List_edit5.getDay(activity))
                    + "-" + String.format("%02d", Customer_Det_List_edit5.getMonth(activity) + 1)
                    + "-" + Customer_Det_List_edit5.getYear(activity);

            // Parsing and formatting with the same pattern rebuilds the text; any exception is
            // swallowed and the title is left unchanged.
            Date date = inputFormat.parse(dateString);
            Customer_Det_List_edit5.getTitleView(activity).setText(outputFormat.format(date.getTime()));
        } catch (Exception ignored) {
        }
    }
}
