/*
 * Date picker callback that saves the picked year, month and day on the activity, then shows them
 * in its dateText as dd-MM-yyyy.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import info.zalmenia.inventory.activity.Customer_Det_List_edit2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CustomerDateSetListener4 implements DatePickerDialog.OnDateSetListener {
    public final Customer_Det_List_edit2 activity;

    public CustomerDateSetListener4(Customer_Det_List_edit2 activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {
        // Stored through the activity's static setters and read back below through its getters, so
        // the text always reflects the stored values.
        Customer_Det_List_edit2.setYear(activity, year);
        Customer_Det_List_edit2.setMonth(activity, monthOfYear);
        Customer_Det_List_edit2.setDay(activity, dayOfMonth);

        try {
            // DatePicker months run from 0, hence the +1: day 5, monthOfYear 0 becomes "05-01-"
            // followed by the year.
            String curD = String.format("%02d",Customer_Det_List_edit2.getDay(activity)) + "-"
                    + String.format("%02d",(Customer_Det_List_edit2.getMonth(activity) + 1)) + "-"
                    + Customer_Det_List_edit2.getYear(activity);
            SimpleDateFormat sdf2 = new SimpleDateFormat(
                    "dd-MM-yyyy", Locale.ENGLISH);
            SimpleDateFormat sdfFormat = new SimpleDateFormat(
                    "dd-MM-yyyy", Locale.ENGLISH);
            // Parsed and reformatted with the same pattern; if parsing throws, the catch below
            // leaves dateText as it was.
            Date d = sdf2.parse(curD);
            activity.dateText.setText(sdfFormat.format(d.getTime()));
        } catch (Exception ex) {
        }
    }
}
