/*
 * On click, opens a DatePickerFragment preset to the fragment's stored year, month and day, and
 * sets the fragment's fromDateListener to receive the chosen date.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import java.util.Calendar;

public class DatePickerClickListener2 implements View.OnClickListener {
  public final ReportFragment2 dateFragment;

  public DatePickerClickListener2(ReportFragment2 dateFragment) {
    this.dateFragment = dateFragment;
  }

  @Override
  public void onClick(View v) {
    // Any exception is swallowed and the click then does nothing, for example when getActivity()
    // returns null on a detached fragment.
    try {
      DatePickerFragment df = new DatePickerFragment();
      Calendar c = Calendar.getInstance();
      Bundle args = new Bundle();

      args.putInt("year", this.dateFragment.year);
      args.putInt("month", this.dateFragment.month);
      args.putInt("day", this.dateFragment.day);
      df.setArguments(args);
      df.setDateSetListener(this.dateFragment.fromDateListener);
      df.show(this.dateFragment.getActivity().getSupportFragmentManager(), "Date Picker");
    } catch (Exception e) {
    }
  }
}
