package unnamed;

import android.view.MotionEvent;
import android.view.View;

import info.zalmenia.inventory.activity.Offer_edit;

public class OfferDrawableTouchListener implements View.OnTouchListener {

    public final info.zalmenia.inventory.activity.Offer_edit activity;

    public OfferDrawableTouchListener(Offer_edit offer_edit) {
        activity = offer_edit;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        final int DRAWABLE_LEFT = 0;

        // Acts only on release. Both paths return false, so the event is never consumed.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Touch released on the left compound drawable
            if (event.getX() <= (activity.lookupField.getPaddingLeft()
                    + (activity.lookupField.getCompoundDrawables()[DRAWABLE_LEFT] != null ? activity.lookupField
                            .getCompoundDrawables()[DRAWABLE_LEFT].getBounds().width() : 0))) {

                activity.lookupHelper.showLookup(activity.lookupField, activity.lookupItems);
            }

            return false;
        }
        return false;
    }
}
