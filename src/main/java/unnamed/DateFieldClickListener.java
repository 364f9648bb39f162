package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.currency_price_exp;

public class DateFieldClickListener implements View.OnClickListener {
    public final currency_price_exp activity;

    public DateFieldClickListener(currency_price_exp activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Dialog 0 is the from-date picker (onCreateDialog).
        activity.showDialog(0);
    }
}
