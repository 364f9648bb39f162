/*
 * Dialog fragment that opens a DatePickerDialog on the date in its year, month and day arguments,
 * or on today when they are absent. The chosen date goes to the listener passed to
 * setDateSetListener. On some Samsung devices the dialog uses a Holo light theme wrapper in place
 * of the activity context.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.view.ContextThemeWrapper;

import java.util.Calendar;

public class DatePickerFragment extends DialogFragment {
    public DatePickerDialog.OnDateSetListener dateSetListener;
    public int year;
    public int month;
    public int day;


    public void setDateSetListener(DatePickerDialog.OnDateSetListener dateSetListener) {
        // The listener is only read in onCreateDialog, so it has to be set before the fragment
        // shows its dialog.
        this.dateSetListener = dateSetListener;
    }

    public final boolean isSdkVersionInRange(int i, int i2) {
        // Both bounds are inclusive: the range (21, 22) is true on API 21 and API 22 only.
        return Build.VERSION.SDK_INT >= i && Build.VERSION.SDK_INT <= i2;
    }

    // Samsung devices on API 21-22 get a Holo themed date picker
    public final boolean isSamsungLegacy() {
        return Build.MANUFACTURER.equalsIgnoreCase("samsung") && isSdkVersionInRange(Build.VERSION_CODES.LOLLIPOP, Build.VERSION_CODES.LOLLIPOP_MR1);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ContextWrapper context = getActivity();
        if (isSamsungLegacy()) {
            context = new ContextThemeWrapper(getActivity(), android.R.style.Theme_Holo_Light_Dialog);
        }
        // The dialog opens on the date given in the arguments, or on today's date when none is
        // given. Calendar.MONTH is zero-based, which is what DatePickerDialog expects.
        final Calendar calendar = Calendar.getInstance();
        Bundle args = getArguments();
        int year = args != null ? args.getInt("year", calendar.get(Calendar.YEAR)) : calendar.get(Calendar.YEAR);
        int month = args != null ? args.getInt("month", calendar.get(Calendar.MONTH)) : calendar.get(Calendar.MONTH);
        int day = args != null ? args.getInt("day", calendar.get(Calendar.DAY_OF_MONTH)) : calendar.get(Calendar.DAY_OF_MONTH);

        return new DatePickerDialog(context, this.dateSetListener, year, month, day);

    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // args must not be null here, and missing keys read as 0. onCreateDialog reads the Bundle
        // again instead of these fields, and there a missing key falls back to today.
        this.year = args.getInt("year");
        this.month = args.getInt("month");
        this.day = args.getInt("day");
    }

}
