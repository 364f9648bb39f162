/*
 * Opens a DatePickerFragment for a ClickHandler. The picker is preset from the handler's stored
 * year, month and day, and each pick is reported to the handler's dateSetListener.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import java.util.Calendar;

public class DatePickerClickListener9 implements View.OnClickListener {

    public final ClickHandler clickHandler;

    public DatePickerClickListener9(ClickHandler clickHandler) {

        this.clickHandler = clickHandler;
    }

    @Override
    public void onClick(View v) {

        // Opens a date picker preset to clickHandler's year, month and day, with dateSetListener
        // as the callback. Any failure is shown as a long toast with the exception message.
        try {

            DatePickerFragment date = new DatePickerFragment();

            Calendar.getInstance();

            // The preset date goes in as fragment arguments under the keys year, month and day;
            // month stays zero-based as stored.
            Bundle args = new Bundle();
            args.putInt("year", ClickHandler.getYear(clickHandler));
            args.putInt("month", ClickHandler.getMonth(clickHandler));
            args.putInt("day", ClickHandler.getDay(clickHandler));

            date.setArguments(args);

            // Set before show, so even the first pick reaches clickHandler's listener.
            date.setDateSetListener(clickHandler.dateSetListener);

            date.show(clickHandler.getActivity().getSupportFragmentManager(), "Date Picker");
        }

        catch (Exception ex) {

            Toast.makeText(clickHandler.getActivity(), ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
