/*
 * Records the date chosen in a DatePickerDialog on the trail balance report and writes it to
 * fromDateView in yyyy-MM-dd form.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import info.zalmenia.inventory.activity.Trail_Balance_Report;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TrailBalanceDateSetListener
    implements DatePickerDialog.OnDateSetListener
{

    public final Trail_Balance_Report report;

    @Override
    public void onDateSet(DatePicker datepicker, int i, int j, int k)
    {
        // The picker's month counts from 0 and is kept that way in report.month. 1 is added only
        // for the text.
        report.year = i;
        report.month = j;
        report.day = k;
        try
        {
            // Two-digit padding turns month index 0 and day 7 into 01 and 07.
            String s = (new StringBuilder()).append(report.year).append("-").append(String.format("%02d", new Object[] {
                Integer.valueOf(1 + report.month)
            })).append("-").append(String.format("%02d", new Object[] {
                Integer.valueOf(report.day)
            })).toString();
            SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            SimpleDateFormat simpledateformat1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            // The built string is parsed, then formatted again with an identical English-locale
            // pattern before it is displayed.
            Date date = simpledateformat.parse(s);
            report.fromDateView.setText(simpledateformat1.format(Long.valueOf(date.getTime())));
            return;
        }
        catch(Exception exception)
        {
            // If parsing throws, the report fields already hold the pick, but fromDateView keeps
            // its old text.
            return;
        }
    }

    public TrailBalanceDateSetListener(Trail_Balance_Report trail_balance_report)
    {
        report = trail_balance_report;
    }
}
