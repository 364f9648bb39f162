/*
 * Date picker callback that stores the chosen day, month and year on a Customer_Det_List_edit2
 * screen and writes that date into its dateText field as dd-MM-yyyy.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import info.zalmenia.inventory.activity.Customer_Det_List_edit2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateSetListener3 implements DatePickerDialog.OnDateSetListener {

    public final Customer_Det_List_edit2 activity;

    public DateSetListener3(Customer_Det_List_edit2 activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Customer_Det_List_edit2.setYear(this.activity, year);
        Customer_Det_List_edit2.setMonth(this.activity, monthOfYear);
        Customer_Det_List_edit2.setDay(this.activity, dayOfMonth);
        try {
            // The text is built from the stored fields, not the callback arguments. The picker
            // month is zero-based, hence the +1: day 5 with month 2 gives "05-03-" followed by the
            // year.
            String date = String.format("%02d", Customer_Det_List_edit2.getDay(this.activity)) + "-"
                    + String.format("%02d", (Customer_Det_List_edit2.getMonth(this.activity) + 1)) + "-" + Customer_Det_List_edit2.getYear(this.activity);

            // Both formats use the same pattern, so the round trip through Date only checks the
            // text. Any parse failure is swallowed and leaves the field unchanged.
            SimpleDateFormat from = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            SimpleDateFormat to = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            Date d = from.parse(date);
            this.activity.dateText.setText(to.format(d.getTime()));
        } catch (Exception e) {
        }
    }
}
