/*
 * Opens a DatePickerFragment seeded with the year, month and day held by ItemBalanceFragment, and
 * wires the fragment's toDateListener to receive the picked date.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import java.util.Calendar;

public class DatePickerOpenClickListener implements View.OnClickListener {
    public final ItemBalanceFragment fragment;

    public DatePickerOpenClickListener(ItemBalanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            DatePickerFragment datePicker = new DatePickerFragment();
            Calendar cal = Calendar.getInstance();

            Bundle bundle = new Bundle();
            bundle.putInt("year", fragment.year);
            bundle.putInt("month", fragment.month);
            bundle.putInt("day", fragment.day);

            datePicker.setArguments(bundle);
            datePicker.setDateSetListener(fragment.toDateListener);
            datePicker.show(fragment.getActivity().getSupportFragmentManager(), "Date Picker");
        } catch (Exception ew) {
            Toast.makeText(fragment.getActivity(), ew.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
