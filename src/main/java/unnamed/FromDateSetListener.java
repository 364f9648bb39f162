/*
 * One listener class serves five screens. The constructor used fixes the owner, and onDateSet
 * chooses its branch by the owner's runtime type. Every branch stores the same three date parts
 * and shows the same text. The field names differ per owner, which is why each branch is written
 * out.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Locale;

import info.zalmenia.inventory.activity.Daily_Doc_Report2;
import info.zalmenia.inventory.activity.Daily_Trans_Report2;
import info.zalmenia.inventory.activity.Money_Balance_Report;

/**
 * From-date picker of a report's search dialog: stores the picked date on the report and shows
 * it as yyyy-MM-dd in the report's from-date field.
 */
public class FromDateSetListener implements DatePickerDialog.OnDateSetListener {
    /**
     * Always one of the five constructor types, since no constructor takes a plain Object.
     */
    public final Object owner;

    public FromDateSetListener(Money_Balance_Report report) {
        this.owner = report;
    }

    public FromDateSetListener(Daily_Doc_Report2 report) {
        this.owner = report;
    }

    public FromDateSetListener(Daily_Trans_Report2 report) {
        this.owner = report;
    }

    public FromDateSetListener(ItemReportFragment fragment) {
        this.owner = fragment;
    }

    public FromDateSetListener(ReportFragment2 fragment) {
        this.owner = fragment;
    }

    /**
     * The month is raised from the picker's zero-based value and month and day are padded to two
     * digits, while the year is left unpadded. Example: 12, 0, 7 gives 12-01-07. Locale.US keeps
     * the digits ASCII.
     */
    public static String format(int year, int month, int day) {
        return year + "-" + String.format(Locale.US, "%02d", month + 1) + "-" + String.format(Locale.US, "%02d", day);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        String text = format(year, month, day);
        if (owner instanceof Money_Balance_Report) {
            Money_Balance_Report r = (Money_Balance_Report) owner;
            r.year = year;
            r.month = month;
            // This report stores the day in dayOfMonth, not day.
            r.dayOfMonth = day;
            r.fromDateView.setText(text);
        } else if (owner instanceof Daily_Doc_Report2) {
            Daily_Doc_Report2 r = (Daily_Doc_Report2) owner;
            r.year = year;
            r.month = month;
            r.day = day;
            r.fromDateView.setText(text);
        } else if (owner instanceof Daily_Trans_Report2) {
            Daily_Trans_Report2 r = (Daily_Trans_Report2) owner;
            r.year = year;
            r.month = month;
            r.day = day;
            r.fromDateView.setText(text);
        } else if (owner instanceof ItemReportFragment) {
            ItemReportFragment f = (ItemReportFragment) owner;
            f.year = year;
            f.month = month;
            f.day = day;
            // The item fragment shows the date in inputFromDate_tmp rather than a fromDateView.
            f.inputFromDate_tmp.setText(text);
        } else if (owner instanceof ReportFragment2) {
            ReportFragment2 f = (ReportFragment2) owner;
            f.year = year;
            f.month = month;
            f.day = day;
            f.fromDateView.setText(text);
        }
    }
}
