/*
 * Click listener that opens a date picker dialog preset to the year, month and day CalcActivity
 * holds, and sends the chosen date to the activity's dateSetListener. Any exception while building
 * or showing the dialog appears to the user as a long toast with its message.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import java.util.Calendar;

public class DatePickerClickListener4 implements View.OnClickListener {

    public final CalcActivity calcActivity;

    public DatePickerClickListener4(CalcActivity ca) {
        this.calcActivity = ca;
    }

    @Override
    public void onClick(View v) {
        try {
            DatePickerFragment newFragment = new DatePickerFragment();
            Calendar.getInstance();
            Bundle args = new Bundle();
            args.putInt("year", CalcActivity.getYear(calcActivity));
            // The month goes in as CalcActivity.getMonth returns it, with no offset added.
            args.putInt("month", CalcActivity.getMonth(calcActivity));
            args.putInt("day", CalcActivity.getDayOfMonth(calcActivity));
            newFragment.setArguments(args);
            newFragment.setDateSetListener(calcActivity.dateSetListener);
            newFragment.show(calcActivity.getActivity().getSupportFragmentManager(),
                    "Date Picker");
        } catch (Exception e) {
            Toast.makeText(calcActivity.getActivity(), e.getMessage(), Toast.LENGTH_LONG)
                    .show();
        }
    }
}
