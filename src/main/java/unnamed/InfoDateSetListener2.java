/*
 * Handles a date picked for Info_edit3: stores year, month and day on the activity, builds a text
 * from them, parses it and writes the reformatted yyyy-MM-dd result into endDate.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import info.zalmenia.inventory.activity.Info_edit3;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class InfoDateSetListener2 implements DatePickerDialog.OnDateSetListener {
    public final Info_edit3 activity;

    public InfoDateSetListener2(Info_edit3 activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        Info_edit3.setYear(activity, year);
        Info_edit3.setMonth(activity, month);
        Info_edit3.setDay(activity, day);
        // A parse or format failure is swallowed and leaves endDate unchanged.
        try {
            String inputPattern = "yyyy-MM-dd";
            String outputPattern = "yyyy-MM-dd";
            SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.ENGLISH);
            SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.ENGLISH);
            Date date;
            // The picker's month is zero-based, hence +1; the day is not padded, so month 0 and
            // day 5 give "-01-5", which the parser still reads and the formatter writes back as
            // "-01-05".
            String str = String.format("%02d", Integer.valueOf(Info_edit3.getYear(activity)))
                + "-"
                + String.format("%02d", Integer.valueOf(Info_edit3.getMonth(activity) + 1))
                + "-"
                + Info_edit3.getDay(activity);
            date = inputFormat.parse(str);
            activity.endDate.setText(outputFormat.format(date.getTime()));
        } catch (Exception ex) {}
    }
}
