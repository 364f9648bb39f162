/*
 * Date-picker callback that writes the chosen date as yyyy-MM-dd into the fragment's toDateView
 * and copies the view's text into toDate.
 */
package unnamed;

import android.widget.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ReportDateListener implements
  android.app.DatePickerDialog.OnDateSetListener {

    public final ItemBalanceFragment owner;

    public ReportDateListener(ItemBalanceFragment outer) {
      owner = outer;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
    // The picker gives a 0-based month, so one is added and both parts are zero-padded. For
    // example, month 11 and day 9 give "-12-09" after the year.
    String date_str =  year+"-"+String.format("%02d",(month+1))+"-"+String.format("%02d",day);
    SimpleDateFormat input;
    SimpleDateFormat output;


    input = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    output = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

    Date d = null;
    try {
        // Parsing and then reformatting with the same pattern leaves a valid string unchanged, so
        // the shown text equals date_str.
        d = input.parse(date_str);
        owner.toDateView
                .setText(output.format(d.getTime()));
        owner.toDate = owner.toDateView
      .  getText().toString();
    } catch (ParseException e) {
        e.printStackTrace();
    }


    
    }
    
  };
