/*
 * Click handler that opens a date picker dialog on the date a ReportFragment holds. It packs year,
 * month and day into the picker's arguments, points the picker's date-set callback at the
 * fragment's listener and shows it through the host activity's support fragment manager; any
 * exception becomes a long toast with its message.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import java.util.Calendar;

public class DatePickerClickListener8 implements View.OnClickListener {
    public final ReportFragment owner;

    public DatePickerClickListener8(ReportFragment owner) {
        this.owner=owner;
    }

    @Override
    public void onClick(View v) {
        try {
            DatePickerFragment date = new DatePickerFragment();
            Calendar calender = Calendar.getInstance();
            Bundle args = new Bundle();
            args.putInt("year", ReportFragment.getYear(owner));
            args.putInt("month", ReportFragment.getMonth(owner));
            args.putInt("day", ReportFragment.getDay(owner));
            // Fragment arguments have to be set before the fragment is shown and attached.
            date.setArguments(args);
            /**
             * Set Call back to capture selected date
             */
            date.setDateSetListener(owner.dateSetListener);
            date.show(owner.getActivity().getSupportFragmentManager(), "Date Picker");
        } catch (Exception e) {
            Toast.makeText(owner.getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
