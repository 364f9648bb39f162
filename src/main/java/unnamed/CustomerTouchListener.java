package unnamed;

import android.view.MotionEvent;
import android.view.View;

import info.zalmenia.inventory.activity.currency_price_exp;

public class CustomerTouchListener implements View.OnTouchListener {
    public final currency_price_exp activity;

    public CustomerTouchListener(currency_price_exp activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A touch opens the full suggestion list even before anything is typed.
        if (event.getAction() == MotionEvent.ACTION_UP && activity.customerGroupInput != null) {
            activity.customerGroupInput.showDropDown();
        }
        return false;
    }
}
