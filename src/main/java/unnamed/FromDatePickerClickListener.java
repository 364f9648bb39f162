/*
 * Each tap builds a new picker seeded with the year, month and day the fragment currently stores,
 * with the fragment's fromDateListener receiving the result.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.view.View;

/**
 * Date field of the advanced search: opens a date picker at the fragment's date.
 */
public class FromDatePickerClickListener implements View.OnClickListener {
    public final ItemReportFragment fragment;

    public FromDatePickerClickListener(ItemReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        new DatePickerDialog(fragment.getActivity(), fragment.fromDateListener, fragment.year, fragment.month, fragment.day).show();
    }
}
