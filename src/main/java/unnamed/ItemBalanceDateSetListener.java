/*
 * Takes the date picked in a DatePickerDialog and stores its year, month and day on
 * Frag_Report3_item_balance. It shows them as yyyy-MM-dd in balanceDateText1 and copies that text
 * to fromDate.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import info.zalmenia.inventory.activity.Frag_Report3_item_balance;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ItemBalanceDateSetListener
implements DatePickerDialog.OnDateSetListener
{
	  public final Frag_Report3_item_balance fragment;
	  
	  public ItemBalanceDateSetListener(Frag_Report3_item_balance f){this.fragment =f;}
	  
  @Override
  public void onDateSet(DatePicker datePicker, int year, int month, int day)
  {
	  // The parts are stored before any formatting, so they stay set even if the steps below
	  // throw.
	  Frag_Report3_item_balance.setYear(this.fragment, year);
	  Frag_Report3_item_balance.setMonth(this.fragment, month);
	  Frag_Report3_item_balance.setDay(this.fragment, day);
    try
    {
      // The month is read back zero-based, as DatePicker gives it, hence + 1. Both month and day
      // are padded to two digits, so month 0, day 7 becomes "-01-07".
      String dateText = String.valueOf(Frag_Report3_item_balance.getYear(this.fragment)) + "-" + String.format("%02d", new Object[] { Integer.valueOf(Frag_Report3_item_balance.getMonth(this.fragment) + 1) }) + "-" + String.format("%02d", new Object[] { Integer.valueOf(Frag_Report3_item_balance.getDay(this.fragment)) });
      SimpleDateFormat sourceFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
      SimpleDateFormat targetFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
      
      // Parsing and reformatting with the same pattern yields the same text. Any exception is
      // swallowed and leaves the text field and fromDate unchanged.
      Date date = sourceFormat.parse(dateText);
      this.fragment.balanceDateText1.setText(targetFormat.format(Long.valueOf(date.getTime())));
      this.fragment.fromDate = this.fragment.balanceDateText1.getText().toString();
    }
    catch (Exception e) {}
  }
}
