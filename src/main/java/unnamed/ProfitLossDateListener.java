package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import info.zalmenia.inventory.activity.Report7_profit_loss;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ProfitLossDateListener implements DatePickerDialog.OnDateSetListener {

    public final Report7_profit_loss activity;

    public ProfitLossDateListener(final Report7_profit_loss activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(final DatePicker view, final int year, final int monthOfYear, final int dayOfMonth) {

        Report7_profit_loss.setYear(activity,year);
        Report7_profit_loss.setMonth(activity,monthOfYear);
        Report7_profit_loss.setDay(activity,dayOfMonth);
        try {
            // DatePicker months start at 0, hence the +1. With zero padding, month 0 and day 5
            // give "Y-01-05".
            String date_ = Report7_profit_loss.getYear(activity) + "-" +
                    String.format("%02d", (Report7_profit_loss.getMonth(activity) + 1)) +
                    "-" + String.format("%02d", Report7_profit_loss.getDay(activity));

            // Parsing and re-formatting with the same pattern normalises the text. Locale.ENGLISH
            // keeps the digits ASCII.
            SimpleDateFormat dateFormat_d = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            SimpleDateFormat dateFormat_d_ = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

            Date conv_Date_d = dateFormat_d.parse(date_);
            Report7_profit_loss.getToDateView(activity).setText(dateFormat_d_.format(conv_Date_d.getTime()));
            activity.refreshSummary();

        } catch (Exception ex) {
        }

    }
}
