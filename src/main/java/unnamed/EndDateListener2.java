/*
 * Stores the picked year, month and day in Cat_Det_List_edit's public fields without formatting or
 * reloading. The month keeps DatePicker's zero-based value, so January is stored as 0.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import info.zalmenia.inventory.activity.Cat_Det_List_edit;

/**
 * End-date picker result: keeps the chosen day on the screen.
 */
public class EndDateListener2 implements DatePickerDialog.OnDateSetListener {
    public final Cat_Det_List_edit activity;

    public EndDateListener2(Cat_Det_List_edit activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        activity.year = year;
        activity.month = month;
        activity.day = day;
    }
}
