/*
 * Receives the picked start date for one of two screens. The constructor used sets exactly one of
 * activity and report, and onDateSet stores year, month and day on that one.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import info.zalmenia.inventory.activity.Cat_Det_List_edit;
import info.zalmenia.inventory.activity.Frag_Report2_amount_exp;

import java.util.Locale;

/**
 * Start-date picker result: keeps the chosen day on the screen; the report also shows it in its
 * "from" field as yyyy-MM-dd.
 */
public class StartDateListener implements DatePickerDialog.OnDateSetListener {
    public final Cat_Det_List_edit activity;
    public final Frag_Report2_amount_exp report;

    public StartDateListener(Cat_Det_List_edit activity) {
        this.activity = activity;
        this.report = null;
    }

    public StartDateListener(Frag_Report2_amount_exp report) {
        this.activity = null;
        this.report = report;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // activity is used when it is set; otherwise report must be non-null.
        if (activity != null) {
            activity.year = year;
            activity.month = month;
            activity.day = day;
        } else {
            report.year = year;
            report.month = month;
            report.day = day;
            // The picker's month is zero-based, so it is shown plus one; month and day are padded
            // to two digits, so month 0 and day 5 show as 01 and 05. The stored month stays
            // zero-based.
            report.fromDateText.setText(year + "-" + String.format(Locale.ENGLISH, "%02d", month + 1) + "-"
                    + String.format(Locale.ENGLISH, "%02d", day));
        }
    }
}
