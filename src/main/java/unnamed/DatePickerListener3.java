/*
 * Date-set callback for Account_Tree_Main that stores the picked year, month and day on the
 * activity and writes the date as yyyy-MM-dd into its fromDateText field.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import info.zalmenia.inventory.activity.Account_Tree_Main;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DatePickerListener3 implements DatePickerDialog.OnDateSetListener {

    public final Account_Tree_Main activity;
    public DatePickerListener3(Account_Tree_Main activity){
        this.activity = activity;
    }
    // when a date is set in the dialog, below method will be called.
    @Override
    public void onDateSet(DatePicker view, int selectedYear,
                          int selectedMonth, int selectedDay) {
        Account_Tree_Main.setYear(activity, selectedYear);
        Account_Tree_Main.setMonth(activity, selectedMonth) ;
        Account_Tree_Main.setDay(activity, selectedDay) ;

        try {
            // The picker's month is zero-based, so one is added before month and day are padded to
            // two digits.
            String dateStr=Account_Tree_Main.getYear(activity)+"-"+String.format("%02d",(Account_Tree_Main.getMonth(activity)+1))+"-"+String.format("%02d",Account_Tree_Main.getDay(activity) ) ;
            String p1="yyyy-MM-dd";
            SimpleDateFormat sdf1=new SimpleDateFormat(p1,Locale.ENGLISH);

            String p2="yyyy-MM-dd";
            SimpleDateFormat sdf2=new SimpleDateFormat(p2,Locale.ENGLISH);

            // Parsing and formatting with the same pattern leaves a valid string unchanged; a
            // parse failure is swallowed and the text is not updated.
            Date d1 = sdf1.parse(dateStr);
            dateStr=sdf2.format(d1.getTime());
            activity.fromDateText.setText(dateStr);
        } catch (Exception  e) {}
    }
}
