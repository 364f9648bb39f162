/*
 * Date picker callback that copies the picked year, zero-based month and day onto the
 * amount/expense activity's fields and writes the same date as text into its toDateText view.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import info.zalmenia.inventory.activity.Frag_Report2_amount_exp;

import java.util.Locale;

/** Keeps the picked end date on the activity and shows it in toDateText. */
public class ReportDatePickerListener2 implements DatePickerDialog.OnDateSetListener {
    public final Frag_Report2_amount_exp activity;

    public ReportDatePickerListener2(Frag_Report2_amount_exp activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        activity.year = year;
        activity.month = month;
        activity.day = day;
        // shown as yyyy-MM-dd, the form the dates are stored in
        String date = year + "-" + String.format(Locale.ENGLISH, "%02d", month + 1) + "-" + String.format(Locale.ENGLISH, "%02d", day);
        activity.toDateText.setText(date);
    }
}
