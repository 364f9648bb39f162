/*
 * Opens a date picker dialog that starts at the year, month and day held by the owning
 * DateFragment, and sends the chosen date back through that fragment's dateSetListener.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import java.util.Calendar;

public class DatePickerOpener implements View.OnClickListener {

    public final DateFragment fragment;


    public DatePickerOpener(DateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        try {
            DatePickerFragment newFragment = new DatePickerFragment();
            Calendar c = Calendar.getInstance();

            Bundle b = new Bundle();
            b.putInt("year", DateFragment.getYear(fragment));
            b.putInt("month", DateFragment.getMonth(fragment));
            b.putInt("day", DateFragment.getDay(fragment));

            newFragment.setArguments(b);
            newFragment.setDateSetListener(fragment.dateSetListener);

            // The picker is shown through the activity's support fragment manager under the tag
            // "Date Picker". Any exception while building or showing it is swallowed, so the click
            // then does nothing.
            newFragment.show(fragment.getActivity().getSupportFragmentManager(), "Date Picker");
        } catch (Exception exp) {
        }


    }
}
