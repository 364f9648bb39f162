/*
 * Stores a date picked in a DatePickerDialog on the report's year, month and day fields, and shows
 * it in tv_from_date as yyyy-MM-dd.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import info.zalmenia.inventory.activity.Revaluation_Currency_Report;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RevaluationDateSetListener
    implements DatePickerDialog.OnDateSetListener
{

    public final Revaluation_Currency_Report report;

    @Override
    public void onDateSet(DatePicker datepicker, int i, int j, int k)
    {
        // The month is stored as the picker gives it, counting from 0. Only the displayed string
        // adds 1.
        report.year = i;
        report.month = j;
        report.day = k;
        try
        {
            // %02d pads to two digits, so month index 2 and day 5 become the parts 03 and 05.
            String s = (new StringBuilder()).append(report.year).append("-").append(String.format("%02d", new Object[] {
                Integer.valueOf(1 + report.month)
            })).append("-").append(String.format("%02d", new Object[] {
                Integer.valueOf(report.day)
            })).toString();
            // The string is parsed and formatted again with the same English-locale pattern, so a
            // valid pick shows the same text that was built.
            SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            SimpleDateFormat simpledateformat1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Date date = simpledateformat.parse(s);
            report.tv_from_date.setText(simpledateformat1.format(Long.valueOf(date.getTime())));
            return;
        }
        catch(Exception exception)
        {
            // If parsing fails, the fields keep the new values but the text view is left
            // unchanged.
            return;
        }
    }

    public RevaluationDateSetListener(Revaluation_Currency_Report revaluation_currency_report)
    {
        report = revaluation_currency_report;
    }
}
