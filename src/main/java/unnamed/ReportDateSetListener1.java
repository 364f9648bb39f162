/*
 * Date picker callback that stores the picked year, zero-based month and day on the item balance
 * activity. It neither formats nor shows them, so the activity has to read the three fields
 * itself.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import info.zalmenia.inventory.activity.Report1_item_balance;

/** Keeps the picked start date on the activity. */
public class ReportDateSetListener1 implements DatePickerDialog.OnDateSetListener {
    public final Report1_item_balance activity;

    public ReportDateSetListener1(Report1_item_balance activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        activity.year = year;
        activity.month = month;
        activity.day = day;
    }
}
