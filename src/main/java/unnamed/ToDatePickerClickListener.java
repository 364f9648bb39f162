/*
 * Creates a new DatePickerDialog on each click, seeded from the fragment's year, month and day and
 * reporting to fragment.toDateListener. The fragment's activity serves as the dialog's context.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.view.View;

/**
 * Date field of the advanced search: opens a date picker at the fragment's date.
 */
public class ToDatePickerClickListener implements View.OnClickListener {
    public final ItemReportFragment fragment;

    public ToDatePickerClickListener(ItemReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        new DatePickerDialog(fragment.getActivity(), fragment.toDateListener, fragment.year, fragment.month, fragment.day).show();
    }
}
