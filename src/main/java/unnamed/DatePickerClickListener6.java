/*
 * Opens a date picker preset with the owner's stored year, month and day. The picked date goes to
 * the owner's dateSetListener.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import java.util.Calendar;

public class DatePickerClickListener6 implements View.OnClickListener {
    public final AmountActivity owner;


    public DatePickerClickListener6(AmountActivity amountActivity) {

        owner=amountActivity;
    }

    @Override
    public void onClick(View v) {
        // Any failure, for instance a null host activity, is swallowed and no picker appears.
        try {
            DatePickerFragment date = new DatePickerFragment();
            /**
             * Pass the owner's date to the dialog
             */
            Calendar calender = Calendar.getInstance();
            Bundle args = new Bundle();
            args.putInt("year", AmountActivity.getYear(owner));
            args.putInt("month", AmountActivity.getMonth(owner));
            args.putInt("day", AmountActivity.getDay(owner));
            date.setArguments(args);
            /**
             * Set Call back to capture selected date
             */
            date.setDateSetListener(owner.dateSetListener);
            // Shown through the host activity's support fragment manager under the tag "Date
            // Picker".
            date.show(owner.getActivity().getSupportFragmentManager(), "Date Picker");
        } catch (Exception e) {
        }
    }
}
