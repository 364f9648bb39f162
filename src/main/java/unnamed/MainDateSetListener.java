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
        Main.setYear(activity,year);
        Main.setMonth(activity,month);
        Main.setDay(activity,day);

        try{
            String date_ = String.format("%02d",Main.getDay(activity))+"-"+String.format("%02d", (Main.getMonth(activity)+1))+"-"+ Main.getYear(activity);

            SimpleDateFormat formatter1= new SimpleDateFormat("dd-MM-yyyy",Locale.ENGLISH);
            SimpleDateFormat formatter2=new SimpleDateFormat("dd-MM-yyyy",Locale.ENGLISH);
            Date date_a = formatter1.parse(date_);

        }catch(Exception ex){}

    }
}
