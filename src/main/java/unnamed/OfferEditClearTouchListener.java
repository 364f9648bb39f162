/*
 * Touch handler for Offer_edit's item autocomplete field: any touch opens its dropdown, and a
 * touch released over the left drawable area clears the text and puts focus back on the field.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import info.zalmenia.inventory.activity.Offer_edit;

public class OfferEditClearTouchListener implements View.OnTouchListener {
    public final Offer_edit activity;

    public OfferEditClearTouchListener(Offer_edit activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.itemAutoComplete.showDropDown();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // getCompoundDrawables returns left, top, right, bottom, so index 0 is the left
            // drawable, and a missing one counts as width 0; with a 48-pixel drawable and 16
            // padding, a release at x up to 64 clears.
            Drawable drawableLeft = activity.itemAutoComplete.getCompoundDrawables()[0];
            Drawable drawableRight = activity.itemAutoComplete.getCompoundDrawables()[2];
            // A tap on the left drawable clears the field
            if (event.getX() <= (drawableLeft != null ? drawableLeft.getBounds().width() : 0) + activity.itemAutoComplete.getPaddingLeft()) {
                activity.itemAutoComplete.setText("");
                activity.itemAutoComplete.requestFocus();
            } else if (event.getX() >= (activity.itemAutoComplete.getRight() - activity.itemAutoComplete.getPaddingRight() - (drawableRight != null ? drawableRight.getBounds().width() : 0))) {
            }
        }
        // Returning false leaves the event unconsumed, so the field's own touch handling still
        // runs.
        return false;
    }
}
