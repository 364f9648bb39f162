/*
 * Takes the transaction date picked in the Customer_Det_List_edit4 editor. It stores year, month
 * and day through the activity's static setters and shows the date as day-month-year. It then
 * calls updateCurrencyInTemps and sets dirty to 1.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

import java.util.Locale;

public class DateSetupListener implements DatePickerDialog.OnDateSetListener {
    public final Customer_Det_List_edit4 activity;

    public DateSetupListener(Customer_Det_List_edit4 activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Customer_Det_List_edit4.setYear(activity, year);
        Customer_Det_List_edit4.setMonth(activity, month);
        Customer_Det_List_edit4.setDay(activity, dayOfMonth);
        // Day-first, unlike the year-first text elsewhere: dayOfMonth 3 with month 0 gives
        // "03-01-" followed by the year.
        Customer_Det_List_edit4.getTrDateView(activity).setText(String.format(Locale.ENGLISH, "%02d-%02d-%d", dayOfMonth, month + 1, year));
        // The document date applies to its rows too.
        activity.updateCurrencyInTemps();
        activity.dirty = 1;
    }
}
