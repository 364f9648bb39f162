/*
 * Opens a date picker preset to the fragment's stored year, month and day, and routes the picked
 * date to the fragment's toDateListener.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import java.util.Calendar;

public class DatePickerOpenClickListener2 implements View.OnClickListener {
   public final CustomerLedgerFragment2 fragment;

   public DatePickerOpenClickListener2(CustomerLedgerFragment2 fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      try {
         DatePickerFragment pickerFragment = new DatePickerFragment();
         Calendar.getInstance();
         Bundle args = new Bundle();
         // The preset values go to the picker in its arguments bundle under the keys year, month
         // and day.
         args.putInt("year", CustomerLedgerFragment2.getYear(this.fragment));
         args.putInt("month", CustomerLedgerFragment2.getMonth(this.fragment));
         args.putInt("day", CustomerLedgerFragment2.getDay(this.fragment));
         pickerFragment.setArguments(args);
         // The listener is attached before show, so the picked date reaches the fragment.
         pickerFragment.setDateSetListener(this.fragment.toDateListener);
         pickerFragment.show(this.fragment.getActivity().getSupportFragmentManager(), "Date Picker");
      } catch (Exception e) {
         // Any failure is shown as a long toast (1 is Toast.LENGTH_LONG) with the exception's
         // message.
         Toast.makeText(this.fragment.getActivity(), e.getMessage(), 1).show();
      }
   }
}
