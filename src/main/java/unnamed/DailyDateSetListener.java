/*
 * Stores a date picked in a dialog on the report's year, month and day fields, then writes the
 * date as yyyy-MM-dd into the report's to-date view.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import info.zalmenia.inventory.activity.Daily_Doc_Report;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DailyDateSetListener implements DatePickerDialog.OnDateSetListener {
   public final Daily_Doc_Report report;

   public DailyDateSetListener(Daily_Doc_Report report) {
      this.report = report;
   }

   @Override
   public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
      this.report.year = year;
      // The month is stored as the picker gives it, counting from zero.
      this.report.month = monthOfYear;
      this.report.day = dayOfMonth;

      SimpleDateFormat format;
      try {
         // The zero-based month is shifted by one and both parts are zero-padded; for example
         // month 0 and day 5 give -01-05.
         String dateText = this.report.year
                 + "-"
                 + String.format("%02d", this.report.month + 1)
                 + "-"
                 + String.format("%02d", this.report.day);
         format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
         SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
         SimpleDateFormat inputFormat = format;
         format = outputFormat;
         outputFormat = inputFormat;
         // Both formats use the same pattern and English locale, so the text is written out as it
         // was built. If parsing fails, the exception is swallowed and the view keeps its old
         // text.
         Date date = outputFormat.parse(dateText);
         this.report.toDateView.setText(format.format(date.getTime()));
      } catch (Exception e) {
      }
   }
}
