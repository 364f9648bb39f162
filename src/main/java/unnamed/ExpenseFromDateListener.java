/*
 * Copies the picked year, month and day into Report3_expense_balance's fields, without formatting
 * or reloading; the month stays zero-based. ExpenseToDateListener reuses this body, so both
 * pickers write the same fields.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import info.zalmenia.inventory.activity.Report3_expense_balance;

/** Keeps the picked start date on the activity. */
public class ExpenseFromDateListener implements DatePickerDialog.OnDateSetListener {
    public final Report3_expense_balance activity;

    public ExpenseFromDateListener(Report3_expense_balance activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        activity.year = year;
        activity.month = month;
        activity.day = day;
    }
}
