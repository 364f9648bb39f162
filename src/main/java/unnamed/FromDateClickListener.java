/*
 * Chooses how to open a date picker from the owner's runtime type. An Activity shows its managed
 * dialog 0. The ledger fragment shows a DatePickerFragment seeded with its stored date. Any other
 * support Fragment gets a plain picker that writes into the tapped view. The ledger branch is
 * tested before the general Fragment branch, so it takes precedence.
 */
package unnamed;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import java.util.Calendar;
import java.util.Locale;

/**
 * From-date field of a report's search dialog, or a screen's date field: opens the screen's
 * date picker (managed dialog 0); a fragment picks into the tapped field.
 */
public class FromDateClickListener implements View.OnClickListener {
    /**
     * Typed Object so activities and fragments can share one listener. An owner of any other type
     * makes clicks do nothing.
     */
    public final Object owner;

    public FromDateClickListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner instanceof Activity) {
            ((Activity) owner).showDialog(0);
        } else if (owner instanceof CustomerLedgerFragment2) {
            // the ledger page keeps its own from-date listener
            CustomerLedgerFragment2 fragment = (CustomerLedgerFragment2) owner;
            DatePickerFragment picker = new DatePickerFragment();
            Bundle args = new Bundle();
            // The picker opens on the date the fragment holds, not on today.
            args.putInt("year", fragment.year);
            args.putInt("month", fragment.month);
            args.putInt("day", fragment.day);
            picker.setArguments(args);
            picker.setDateSetListener(fragment.fromDateListener);
            // Uses the host activity's support fragment manager, under the tag "Date Picker".
            picker.show(fragment.getActivity().getSupportFragmentManager(), "Date Picker");
        } else if (owner instanceof Fragment) {
            // The tapped view must be a TextView, or the cast throws.
            pickInto((Fragment) owner, (TextView) v);
        }
    }

    /** Shows a date picker whose result is written into the tapped field as yyyy-MM-dd. */
    static void pickInto(Fragment fragment, final TextView field) {
        // This path always opens on today, whatever the field already shows.
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(fragment.getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // The picker's month is zero-based: month 2 and day 5 are written as 03 and 05.
                // The year is not padded.
                field.setText(year + "-" + String.format(Locale.ENGLISH, "%02d", month + 1) + "-" + String.format(Locale.ENGLISH, "%02d", day));
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }
}
