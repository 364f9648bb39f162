/*
 * Date-picker callback that stores the chosen year, month and day on the report fragment. It then
 * builds a yyyy-MM-dd string from those stored values, shows it in fromDateView and copies the
 * shown text into fromDateFilter.
 */
package unnamed;

import android.widget.DatePicker;

import info.zalmenia.inventory.activity.Frag_Report5_amount_qty_exp;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ReportDateListener2 implements
			android.app.DatePickerDialog.OnDateSetListener {
		
		public final Frag_Report5_amount_qty_exp activity;
		
		public ReportDateListener2(
				Frag_Report5_amount_qty_exp outer) {
	          activity = outer;
	        }

	    @Override
	    public void onDateSet(DatePicker view, int year, int month, int day) {
	    	
	    	// The month is stored 0-based, as the picker gives it; only the display string adds
	    	// one, so month 2 is shown as 03.
	    	Frag_Report5_amount_qty_exp.setYear(activity,year);
	    	Frag_Report5_amount_qty_exp.setMonth(activity,month);
	    	Frag_Report5_amount_qty_exp.setDay(activity,day);
	    	
	  	  // Any failure in building, parsing or showing the string is discarded. By then the year,
	  	  // month and day are already stored, so they can differ from the date that is shown.
	  	  try
	  	  {
	    	String date_str =  Frag_Report5_amount_qty_exp.getYear(activity) + 
	    			"-" + String.format("%02d",(Frag_Report5_amount_qty_exp.getMonth(activity) +1)) +
	    			"-"+String.format("%02d",Frag_Report5_amount_qty_exp.getDay(activity));
	    	
	    	SimpleDateFormat input;
	    	SimpleDateFormat output;
	    	
	    	input = new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);
	    	output = new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);
	    	
	    	Date d = null;
			
				d = input.parse(date_str);
				activity.fromDateView
				.setText(output.format(d.getTime()));
			activity.fromDateFilter = activity.fromDateView
			.getText().toString();
	  	  }
	  	catch(Exception e)
	  	{
	  		
	  		}
			
	    	
	    }
	    
	  };
