package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import info.zalmenia.inventory.activity.Report8_item_movement_daily;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ReportDateSetListener4 implements DatePickerDialog.OnDateSetListener {
    public final Report8_item_movement_daily activity;

    public ReportDateSetListener4(Report8_item_movement_daily activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {

        // The fields are stored before the try, so they keep the new values even if formatting
        // below fails.
        Report8_item_movement_daily.setYear(activity, year);
        Report8_item_movement_daily.setMonth(activity, month);
        Report8_item_movement_daily.setDay(activity, day);

        // Any exception silently skips both the text update and reloadItems.
        try {

            // DatePicker months are 0-based, hence the +1. Month 0 and day 7 become "01" and "07".
            String tMonth = Report8_item_movement_daily.getYear(activity) + "-" + String.format("%02d", (Report8_item_movement_daily.getMonth(activity) + 1)) + "-" + String.format("%02d", Report8_item_movement_daily.getDay(activity));
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

            Date currentDate = formatter.parse(tMonth);
            Report8_item_movement_daily.getToDateView(activity).setText(formatter2.format(Long.valueOf(currentDate.getTime())));
            activity.reloadItems();

        } catch (Exception e) {
        }
    }
}
