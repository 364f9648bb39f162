/*
 * Receives a picked date, stores year, month and day on the Info_edit3 activity through its static
 * setters, then reads them back to build a yyyy-MM-dd string for the activity's toDateView.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import info.zalmenia.inventory.activity.Info_edit3;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class InfoDateSetListener implements DatePickerDialog.OnDateSetListener {

    public final Info_edit3 activity;

    public InfoDateSetListener(Info_edit3 activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year2, int month2,
                             int day2) {
        Info_edit3.setYear(activity, year2);
        Info_edit3.setMonth(activity, month2);
        Info_edit3.setDay(activity, day2);


        String date2;

        try {
            // The picker's month is zero-based, so 1 is added and padded, making month index 0
            // read 01. The day is appended unpadded, so 7 gives a trailing 7, and the
            // parse-then-format round trip below rewrites it as 07. Any parse failure leaves
            // toDateView unchanged.
            date2 = String.format("%02d", Info_edit3.getYear(activity)) + "-"
                    + String.format("%02d", Info_edit3.getMonth(activity) + 1) + "-"
                    + Info_edit3.getDay(activity);

            SimpleDateFormat fmt1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            SimpleDateFormat fmt2 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

            Date drm = fmt1.parse(date2);

            String date3 = fmt2.format(drm.getTime());

            activity.toDateView.setText(date3);

        } catch (Exception ex) {

        }
    }
}
