package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import info.zalmenia.inventory.activity.Reports_list;

/** Keeps the picked start date on the activity. */
public class ReportsStartDateListener implements DatePickerDialog.OnDateSetListener {
    public final Reports_list activity;

    public ReportsStartDateListener(Reports_list activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        activity.year = year;
        activity.month = month;
        activity.day = day;
    }
}
