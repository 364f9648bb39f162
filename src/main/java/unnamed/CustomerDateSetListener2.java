/*
 * Date-picker callback that stores the picked year, month and day on the Customer_Det_List_edit5
 * activity through its static setters. It then reads them back, builds dd-MM-yyyy text and writes
 * it into the activity's dialog date view.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import info.zalmenia.inventory.activity.Customer_Det_List_edit5;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CustomerDateSetListener2 implements DatePickerDialog.OnDateSetListener {

    public final Customer_Det_List_edit5 listEdit;

    public CustomerDateSetListener2(Customer_Det_List_edit5 listEdit) {
        this.listEdit = listEdit;
    }

    @Override
    public void onDateSet(DatePicker view, int yearSelected,
                          int monthOfYear, int dayOfMonth) {
        // The values are stored before any formatting, so the activity keeps them even if the text
        // update below fails.
        Customer_Det_List_edit5.setYear(listEdit, yearSelected);
        Customer_Det_List_edit5.setMonth(listEdit, monthOfYear);
        Customer_Det_List_edit5.setDay(listEdit, dayOfMonth);

        // If parsing or the view update throws, the exception is dropped and the date view keeps
        // its earlier text.
        try {
            String yearStr, monthStr, dayStr;
            // Zero-pads to two digits, so day 5 becomes "05".
            dayStr = String.format("%02d", Customer_Det_List_edit5.getDay(listEdit));
            // DatePicker months are zero-based, so 0 becomes "01" and 11 becomes "12".
            monthStr = String.format("%02d", Customer_Det_List_edit5.getMonth(listEdit) + 1);
            yearStr = Customer_Det_List_edit5.getYear(listEdit) + "";
            String inputPattern = "dd-MM-yyyy";
            String outputPattern = "dd-MM-yyyy";
            SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.ENGLISH);
            SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.ENGLISH);
            String dateInString = dayStr + "-" + monthStr + "-" + yearStr;
            // Parsing and formatting use the same pattern, so for values from the picker the shown
            // text equals the assembled string.
            Date date = inputFormat.parse(dateInString);
            String outputText = outputFormat.format(date.getTime());
            Customer_Det_List_edit5.getDialogDateView(listEdit).setText(outputText);
        } catch (Exception exp) {
        }
    }
}
