/*
 * Date picker callback that stores the picked year, month and day on the activity, shows the date
 * as yyyy-MM-dd in fromDateView and reloads the activity's items. The three fields are set before
 * the try, so they change even when formatting or reloading fails, and any exception there is
 * silently swallowed.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import info.zalmenia.inventory.activity.Report8_item_movement;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ItemMovementDateListener implements DatePickerDialog.OnDateSetListener {
    public final Report8_item_movement activity;

    public ItemMovementDateListener(Report8_item_movement activity) {
            this.activity = activity;
        }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {

        activity.year = year;
        activity.month = month;
        activity.day = day;


        try{
            // DatePicker months start at 0, hence month+1 with zero padding; month 0 and day 7
            // give -01-07 after the year.
            String date_ = activity.year+"-"+String.format("%02d", (activity.month+1))+"-"+String.format("%02d",activity.day);

            SimpleDateFormat formatter1= new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);
            SimpleDateFormat formatter2=new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);
            // Parsing and formatting use the same pattern, so the text shown equals date_ whenever
            // it parses.
            Date date_a = formatter1.parse(date_);

            activity.fromDateView.setText(formatter2.format(date_a.getTime()));
            activity.reloadItems();

        }catch(Exception ex){}
    }
}
