/*
 * Date-set handler for the invoice screen. It copies the picked year, month and day onto the
 * Bill_inv activity through its static setters. DatePicker months are zero-based, so the month is
 * stored as delivered and shifted by one only when the date text is built.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import info.zalmenia.inventory.activity.Bill_inv;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class BillInvDateListener implements DatePickerDialog.OnDateSetListener {
    public final Bill_inv billInv;

    public BillInvDateListener(Bill_inv billInv) {
        this.billInv = billInv;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int i, int i2, int day) {
        Bill_inv.setYear(billInv, i);
        Bill_inv.setMonth(billInv, i2);
        Bill_inv.setDay(billInv, day);
        try {
            SimpleDateFormat inFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            // One is added to the month before padding and the day is padded to two digits, so
            // month index 0 and day 5 become "01" and "05". A parse failure is swallowed.
            inFormat.parse(Bill_inv.getYear(billInv) + "-" + String.format("%02d", Bill_inv.getMonth(billInv) + 1) + "-" + String.format("%02d", Bill_inv.getDay(billInv)));
        } catch (Exception unused) {
        }
    }
}
