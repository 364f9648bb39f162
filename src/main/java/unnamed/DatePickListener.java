/*
 * Receives the date chosen in a date picker, stores year, month and day on Account_Tree_Main, and
 * writes that date as yyyy-MM-dd into the activity's toDateText field. The month arrives
 * zero-based from the picker and is stored that way, so one is added only when the text is built.
 * The string is then parsed and formatted again with the same pattern. A parse failure is ignored,
 * leaving the field unchanged.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import info.zalmenia.inventory.activity.Account_Tree_Main;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DatePickListener implements DatePickerDialog.OnDateSetListener {
    public final Account_Tree_Main activity;

    public DatePickListener(Account_Tree_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
        Account_Tree_Main.setYear(activity, selectedYear);
        Account_Tree_Main.setMonth(activity,selectedMonth);
        Account_Tree_Main.setDay(activity,selectedDay);
        try
        {
            // The values are read back from the activity rather than from the parameters, so the
            // text always matches what was stored. Month index 0 with day 7 gives "...-01-07",
            // because %02d pads to two digits.
            String creatorDate = Account_Tree_Main.getYear(activity)
                    + "-" + String.format("%02d",(Account_Tree_Main.getMonth(activity)+1))
                    + "-" + String.format("%02d",Account_Tree_Main.getDay(activity));
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Date dbm2 = sdf.parse(creatorDate);
            creatorDate=sdf2.format(dbm2.getTime());
            activity.toDateText.setText(creatorDate);
        }
        catch (Exception e)
        {
        }

    }
}
