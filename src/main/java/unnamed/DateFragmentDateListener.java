/*
 * Date-set handler for the item balance fragment. It builds a yyyy-MM-dd string from the picked
 * values, parses it and formats it again with the same pattern. The result goes into the from-date
 * view and the fragment's fromDate field.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFragmentDateListener implements DatePickerDialog.OnDateSetListener {
    public final ItemBalanceFragment fragment;

    public DateFragmentDateListener(ItemBalanceFragment itemBalanceFragment) {
        this.fragment = itemBalanceFragment;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int i, int i2, int day) {
        // DatePicker months start at 0, so one is added, and both month and day are zero-padded:
        // month 2 and day 7 give "-03-07".
        String sb = String.valueOf(i) + "-" +
                String.format("%02d", i2 + 1) + "-" +
                String.format("%02d", day);
        SimpleDateFormat inFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        SimpleDateFormat outFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        try {
            Date date = inFormat.parse(sb);
            fragment.fromDateView.setText(outFormat.format(date.getTime()));
            // fromDate is read back from the view, so the field and the view hold the same text.
            fragment.fromDate = fragment.fromDateView.getText().toString();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
