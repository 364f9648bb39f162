/*
 * Touch handler for Offer_edit's offer autocomplete field: each touch shows its dropdown, and a
 * release within the left drawable width plus left padding empties the field and requests focus
 * for it.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import info.zalmenia.inventory.activity.Offer_edit;

public class OfferEditDropdownTouchListener implements View.OnTouchListener {
    public final Offer_edit activity;

    public OfferEditDropdownTouchListener(Offer_edit activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.offerAutoComplete.showDropDown();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Index 0 of getCompoundDrawables is the left drawable; when there is none, only the
            // left padding forms the clear zone.
            Drawable drawableLeft = activity.offerAutoComplete.getCompoundDrawables()[0];
            // A tap on the left drawable clears the field
            if (event.getX() <= (drawableLeft != null ? drawableLeft.getBounds().width() : 0) + activity.offerAutoComplete.getPaddingLeft()) {
                activity.offerAutoComplete.setText("");
                activity.offerAutoComplete.requestFocus();
            }
        }
        // False leaves the event unconsumed so the view's own touch handling still runs.
        return false;
    }
}
