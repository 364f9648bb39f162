/*
 * Date-picker callback that writes the chosen date as yyyy-MM-dd into the fragment's
 * inputFromDate_tmp field and copies that field's text into fromDateValue.
 */
package unnamed;

import android.widget.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ItemReportDateListener implements
    android.app.DatePickerDialog.OnDateSetListener {
  public final ItemReportFragment owner;

  public ItemReportDateListener(ItemReportFragment outer) {
    owner = outer;
  }

  @Override
  public void onDateSet(DatePicker view, int year, int month, int day) {
  // The picker's month is 0-based, so one is added and both parts are zero-padded. For example,
  // month 0 and day 5 give "-01-05" after the year.
  String date_str =  year+"-"+String.format("%02d",(month+1))+"-"+String.format("%02d",day);
  SimpleDateFormat input;
  SimpleDateFormat output;


  input = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
  output = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

  Date d = null;
  try {
      d = input.parse(date_str);
      owner.inputFromDate_tmp
              .setText(output.format(d.getTime()));
      // fromDateValue is read back from the view, so it holds exactly the text that was just
      // shown.
      owner.fromDateValue = owner.inputFromDate_tmp
      .  getText().toString();
  } catch (ParseException e) {
      e.printStackTrace();
  }
  }
};
