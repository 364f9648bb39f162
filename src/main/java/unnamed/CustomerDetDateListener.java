/*
 * Date-picker callback for Customer_Det_List_edit3: it saves the picked parts through the
 * activity's static setters and shows them as dd-MM-yyyy in dateTextRight.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import info.zalmenia.inventory.activity.Customer_Det_List_edit3;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CustomerDetDateListener implements DatePickerDialog.OnDateSetListener {
    public final Customer_Det_List_edit3 activity;

    public CustomerDetDateListener(Customer_Det_List_edit3 activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int selectedYear,
                          int selectedMonth, int selectedDay) {
        Customer_Det_List_edit3.setYear(activity, selectedYear);
        Customer_Det_List_edit3.setMonth(activity, selectedMonth);
        // The values are stored before formatting, so they update even if the text step below
        // fails.
        Customer_Det_List_edit3.setDay(activity, selectedDay);
        try {
            // Month is stored zero-based, hence the +1; e.g. month index 11 with day 9 yields
            // "09-12-" plus the year.
            String date = String.format("%02d", Customer_Det_List_edit3.getDay(activity)) + "-"
                    + String.format("%02d", ( Customer_Det_List_edit3.getMonth(activity) + 1)) + "-"
                    + String.valueOf( Customer_Det_List_edit3.getYear(activity));

            SimpleDateFormat strtDate =  new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);


            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            // Round trip through Date with one pattern; lenient parsing normalizes the text rather
            // than rejecting it.
            Date sDate =strtDate.parse(date);
            date = sdf.format(sDate.getTime());

            // Any exception is swallowed, so on failure dateTextRight keeps its old text.
            activity.dateTextRight.setText(date);
        } catch (Exception e) { }
    }
}
