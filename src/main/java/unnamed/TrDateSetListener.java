package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Locale;

import info.zalmenia.inventory.activity.Bill_adj;

/** Adjustment date picked (dialog 0), as yyyy-MM-dd. */
public class TrDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final Bill_adj activity;

    public TrDateSetListener(Bill_adj activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        activity.year = year;
        activity.month = month;
        activity.day = day;
        activity.dateText.setText(String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month + 1, day));
        activity.saveState = 1;
    }
}
