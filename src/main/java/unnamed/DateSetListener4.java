/*
 * Date picker callback that stores the picked year, month and day on the activity through its
 * static setters. It then builds a dd-MM-yyyy string from those stored values and shows it in the
 * activity's move-date view.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateSetListener4 implements DatePickerDialog.OnDateSetListener {
    public final Customer_Det_List_edit4 activity;

    public DateSetListener4(Customer_Det_List_edit4 activity){
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth) {
        // The values are saved before any formatting, so a failure below leaves the stored fields
        // updated while the view keeps its old text.
        Customer_Det_List_edit4.setYear(activity, year);
        Customer_Det_List_edit4.setMonth(activity, monthOfYear);
        Customer_Det_List_edit4.setDay(activity, dayOfMonth);
        try {
            // The month is stored zero-based, as the picker gives it; 1 is added only for display,
            // so month 11 shows as 12 and day 5 shows as 05.
            String dt = String.format("%02d", Customer_Det_List_edit4.getDay(activity)) + "-"
                    + String.format("%02d", (Customer_Det_List_edit4.getMonth(activity) + 1)) + "-" +
                    Customer_Det_List_edit4.getYear(activity);
            SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            SimpleDateFormat gf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            Date date = df.parse(dt);

            Customer_Det_List_edit4.getMoveDateView(activity).setText(gf.format(date.getTime()));
        } catch (Exception e) {
            // Any exception from formatting or parsing is printed, and the view is not updated.
            e.printStackTrace();
        }
    }
}
