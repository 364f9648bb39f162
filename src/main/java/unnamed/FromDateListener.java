/*
 * Stores the picked date on Moves2 through its static setters, then shows it with a four-digit
 * year, a one-based month and two-digit parts. Example: year 5, month 0, day 9 gives 0005-01-09.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Locale;

import info.zalmenia.inventory.activity.Moves2;

/** Puts the picked date into the search dialog's from-date field as yyyy-MM-dd. */
public class FromDateListener implements DatePickerDialog.OnDateSetListener {
    public final Moves2 activity;

    public FromDateListener(Moves2 activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        Moves2.setYear(activity, year);
        Moves2.setMonth(activity, month);
        Moves2.setDay(activity, day);
        TextView field = field();
        // fromDateView may still be null, for example before the search dialog has built it. The
        // date is stored anyway, and only the text is skipped.
        if (field != null) {
            field.setText(String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month + 1, day));
        }
    }

    /** The field the picked date is shown in. */
    public TextView field() {
        return activity.fromDateView;
    }
}
