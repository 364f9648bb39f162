/*
 * Opens a date picker dialog preset to the fragment's stored year, month and day, and routes the
 * picked date to the fragment's toDateListener.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import java.util.Calendar;

public class DatePickerClickListener3 implements View.OnClickListener {
    public final ReportFragment2 fragment;

    public DatePickerClickListener3(ReportFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            DatePickerFragment picker = new DatePickerFragment();
            Calendar.getInstance();
            Bundle args = new Bundle();
            args.putInt("year", fragment.year);
            args.putInt("month", fragment.month);
            args.putInt("day", fragment.day);
            picker.setArguments(args);
            picker.setDateSetListener(fragment.toDateListener);
            // The fragment manager comes from the fragment's activity.
            picker.show(fragment.getActivity().getSupportFragmentManager(), "Date Picker");
        } catch (Exception e) {
            // Any failure shows a long toast with the exception message.
            Toast.makeText(fragment.getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
