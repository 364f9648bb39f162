/*
 * Date-picker callback for the info edit screen. It stores the picked year, month and day on the
 * Info_edit3 activity through its static setters, then shows them in fromDateView as yyyy-MM-dd
 * text.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import info.zalmenia.inventory.activity.Info_edit3;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class InfoEditDateListener implements DatePickerDialog.OnDateSetListener {
    public final Info_edit3 infoEdit;

    public InfoEditDateListener(Info_edit3 infoEdit) {
        this.infoEdit = infoEdit;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {

        Info_edit3.setYear(infoEdit, year);
        Info_edit3.setMonth(infoEdit, monthOfYear);
        Info_edit3.setDay(infoEdit, dayOfMonth);

        try{
            String join = "";
            join = join + String.format("%02d", Info_edit3.getYear(infoEdit));
            // DatePicker months count from 0, so the stored month is shifted up by one: month 2
            // becomes "03".
            join = join + "-" + String.format("%02d", (Info_edit3.getMonth(infoEdit) + 1));
            join = join + "-" + Info_edit3.getDay(infoEdit);
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            // The day is not padded, so the 5th gives "-5"; parsing and formatting again turns it
            // into "05".
            Date date = formatter.parse(join);

            join = formatter2.format(date.getTime());
            // Any exception, such as a failed parse, is dropped and fromDateView keeps its
            // previous text.
            infoEdit.fromDateView.setText(join);}catch(Exception e){}
    }
}
