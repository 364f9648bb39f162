/*
 * Opens a date picker dialog fragment that starts on the CalcActivity's current year, month and
 * day. The picked date goes to that activity's dateSetListener.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import java.util.Calendar;

public class DatePickerClickListener5 implements android.view.View.OnClickListener {
    public final CalcActivity fragment;

    public DatePickerClickListener5(CalcActivity fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            DatePickerFragment newFragment = new DatePickerFragment();
            Calendar.getInstance();
            Bundle args = new Bundle();
            // The fragment reads its starting date from these argument keys, so the names must
            // match what DatePickerFragment expects.
            args.putInt("year", CalcActivity.getYear(this.fragment));
            args.putInt("month", CalcActivity.getMonth(this.fragment));
            args.putInt("day", CalcActivity.getDay(this.fragment));
            newFragment.setArguments(args);
            newFragment.setDateSetListener(this.fragment.dateSetListener);
            // Shown through the hosting activity's support fragment manager under the tag "Date
            // Picker". Any exception, including a missing activity, is only logged.
            newFragment.show(this.fragment.getActivity().getSupportFragmentManager(), "Date Picker");
        } catch (Exception e) {
            Log.d("Date error=", e.getMessage());
        }
    }
}
