/*
 * One listener serves three owners. The constructor fixes which one, and onDateSet picks the
 * matching branch with instanceof. The date is formatted once through FromDateSetListener.format,
 * then the parts and the text are stored on that owner; no branch reloads anything.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import info.zalmenia.inventory.activity.Daily_Trans_Report2;
import info.zalmenia.inventory.activity.Report4_purchases;

/**
 * To-date picker of a report's search dialog: stores the picked date on the report and shows it
 * as yyyy-MM-dd in the report's to-date field.
 */
public class ToDateSetListener implements DatePickerDialog.OnDateSetListener {
    /**
     * The field is typed Object so three unrelated owner types can share it; only the three
     * constructors limit what can be stored.
     */
    public final Object owner;

    public ToDateSetListener(Daily_Trans_Report2 report) {
        this.owner = report;
    }

    public ToDateSetListener(ReportFragment2 fragment) {
        this.owner = fragment;
    }

    public ToDateSetListener(Report4_purchases report) {
        this.owner = report;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // The text is formatted before the branch, so every owner shows the same string for the
        // same pick.
        String text = FromDateSetListener.format(year, month, day);
        if (owner instanceof Daily_Trans_Report2) {
            Daily_Trans_Report2 r = (Daily_Trans_Report2) owner;
            r.year = year;
            r.month = month;
            r.day = day;
            r.toDateView.setText(text);
        } else if (owner instanceof ReportFragment2) {
            ReportFragment2 f = (ReportFragment2) owner;
            f.year = year;
            f.month = month;
            f.day = day;
            f.toDateView.setText(text);
        } else if (owner instanceof Report4_purchases) {
            Report4_purchases r = (Report4_purchases) owner;
            // Report4_purchases keeps this date in its todayYear, todayMonth and todayDay fields
            // rather than in year, month and day.
            r.todayYear = year;
            r.todayMonth = month;
            r.todayDay = day;
            r.toDateView.setText(text);
        }
    }
}
