/*
 * Click handler that opens a DatePickerFragment on the date currently held by a DateFragment. The
 * fragment's year, month and day go into the arguments bundle. The fragment's own dateSetListener
 * receives the chosen date, and the dialog is shown through the host activity's support fragment
 * manager.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import java.util.Calendar;

public class DatePickerOpener2 implements View.OnClickListener{

    public final DateFragment fragment;

    public DatePickerOpener2(DateFragment dateFragment) {
        this.fragment = dateFragment;
    }

    @Override
    public void onClick(View view) {
        try {
            DatePickerFragment date = new DatePickerFragment();

            /***** Set Time Parameter For DatePicker Dialog*/
            Calendar calender = Calendar.getInstance();
            Bundle args = new Bundle();
            // The picker opens on the fragment's stored date rather than on today's date.
            args.putInt("year", DateFragment.getYear(fragment));
            args.putInt("month", DateFragment.getMonth(fragment));
            args.putInt("day", DateFragment.getDay(fragment));

            // set time to fragment
            date.setArguments(args);
            // Set Call back to capture selected date
            date.setDateSetListener(fragment.dateSetListener);
            date.show(fragment.getActivity().getSupportFragmentManager(), "Date Picker");

        } catch (Exception e) {
            // Any failure while building or showing the picker is reported as a long toast with
            // the exception message.
            Toast.makeText(fragment.getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
