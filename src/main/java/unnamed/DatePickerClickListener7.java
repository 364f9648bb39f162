/*
 * Click handler that opens a DatePickerFragment. The picker starts at the report fragment's
 * current year, month and day and reports back through that fragment's dateSetListener. Any
 * exception while building or showing the dialog is logged at debug level and not rethrown.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import java.util.Calendar;

public class DatePickerClickListener7 implements View.OnClickListener {
        public void onClick(View view) {
            try {
                DatePickerFragment dialogFragment = new DatePickerFragment();
                Calendar.getInstance();
                Bundle bundle = new Bundle();
                bundle.putInt("year", ReportFragment.getYear(owner));
                bundle.putInt("month", ReportFragment.getMonth(owner));
                bundle.putInt("day", ReportFragment.getDay(owner));
                dialogFragment.setArguments(bundle);
                dialogFragment.setDateSetListener(owner.dateSetListener);
                // Uses the hosting activity's support fragment manager. If the fragment is not
                // attached, getActivity() gives null and the failure is only logged.
                dialogFragment.show(owner.getActivity().getSupportFragmentManager(), "Date Picker");
            } catch (Exception ex) {
                Log.d("Date error=", ex.getMessage());
            }
        }

        public final ReportFragment owner;

        public DatePickerClickListener7(final ReportFragment frag) {
            owner = frag;
        }

    }
