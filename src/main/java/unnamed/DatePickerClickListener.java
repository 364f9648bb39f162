/*
 * Opens a date picker seeded with the fragment's current year, month and day fields and routes the
 * chosen date to the fragment's fromDateListener, so those fields should be set before a click.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import java.util.Calendar;

public class DatePickerClickListener implements View.OnClickListener {
    public final ItemBalanceFragment fragment;

    public DatePickerClickListener(ItemBalanceFragment obj) {
        this.fragment = obj;
    }

    @Override
    public void onClick(View v) {
        try {
            DatePickerFragment pickerFragment = new DatePickerFragment();
            Calendar.getInstance();
            Bundle args = new Bundle();
            args.putInt("year", this.fragment.year);
            args.putInt("month", this.fragment.month);
            args.putInt("day", this.fragment.day);
            pickerFragment.setArguments(args);
            pickerFragment.setDateSetListener(this.fragment.fromDateListener);
            // Shown through the hosting activity's support fragment manager; if that fails, for
            // example with no attached activity, the exception is caught and the click does
            // nothing.
            pickerFragment.show(this.fragment.getActivity().getSupportFragmentManager(), "Date Picker");
        } catch (Exception e) {
        }
    }
}
