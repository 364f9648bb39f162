/*
 * Date picker callback for Main that stores the picked year, month and day on the activity. It
 * then builds a dd-MM-yyyy string with a zero-padded day and month, and parses it with the same
 * pattern. Any exception from that is caught and ignored.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import info.zalmenia.inventory.activity.Main;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MainDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final Main activity;

    public MainDateSetListener(Main activity) {
            this.activity = activity;
        }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day ) {
        activity.year = year;
        activity.month = month;
        activity.day = day;

        try{
            // The picker's month starts at 0, so month+1 is written; day 3 and month 1 become
            // 03-02- followed by the year.
            String date_ = String.format("%02d",activity.day)+"-"+String.format("%02d", (activity.month+1))+"-"+ activity.year;

            SimpleDateFormat formatter1= new SimpleDateFormat("dd-MM-yyyy",Locale.ENGLISH);
            SimpleDateFormat formatter2=new SimpleDateFormat("dd-MM-yyyy",Locale.ENGLISH);
            Date date_a = formatter1.parse(date_);

        }catch(Exception ex){}

    }
}
