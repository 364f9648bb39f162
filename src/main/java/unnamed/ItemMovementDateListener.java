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

        Report8_item_movement.setYear(activity,year);
        Report8_item_movement.setMonth(activity,month);
        Report8_item_movement.setDay(activity,day);


        try{
            String date_ = Report8_item_movement.getYear(activity)+"-"+String.format("%02d", (Report8_item_movement.getMonth(activity)+1))+"-"+String.format("%02d",Report8_item_movement.getDay(activity));

            SimpleDateFormat formatter1= new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);
            SimpleDateFormat formatter2=new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);
            Date date_a = formatter1.parse(date_);

            Report8_item_movement.getFromDateView(activity).setText(formatter2.format(date_a.getTime()));
            activity.reloadItems();

        }catch(Exception ex){}
    }
}
