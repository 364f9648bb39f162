/*
 * Date-picker callback for the item price screen. It stores the chosen day on the activity, writes
 * it into text_price2 as yyyy-MM-dd and copies that text into typesearch.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import info.zalmenia.inventory.activity.item_price_exp;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ItemPriceDateListener implements DatePickerDialog.OnDateSetListener {
    public final item_price_exp activity;
    public ItemPriceDateListener(item_price_exp activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month,
                          int day) {
        // DatePicker gives a zero-based month, which is why the string below uses month + 1.
        activity.mYear=year;
        activity.mMonth=month;
        activity.mDay=day;

        try{

            // Month and day are zero-padded to two digits, so month 0 with day 5 produces "-01-05"
            // after the year.
            StringBuilder fromDate = new StringBuilder()
                    .append(activity.mYear).append("-").append(String.format("%02d", activity.mMonth + 1))
                    .append("-").append(String.format("%02d", activity.mDay));

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

            SimpleDateFormat dateFormat2a = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            // Parsing and then formatting with the same pattern reproduces the built text; if
            // parsing throws, the catch block leaves the field and typesearch as they were.
            Date d1 = dateFormat.parse(fromDate.toString());
            activity.text_price2.setText(dateFormat2a .format(d1.getTime()));
            activity.typesearch=activity.text_price2.getText().toString();

        }catch (Exception e){}
    }

}
