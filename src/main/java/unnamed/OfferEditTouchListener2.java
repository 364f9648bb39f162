/*
 * Touch handler for the activity's itemInput. Every touch event opens its dropdown. On finger-up
 * inside the left drawable area, it clears itemInput and the detail and extra texts, hides and
 * blanks attachButton, and refocuses itemInput. Returning false leaves the event to the view's own
 * handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import info.zalmenia.inventory.activity.Offer_edit;

public class OfferEditTouchListener2 implements View.OnTouchListener {
    public final Offer_edit activity;

    public OfferEditTouchListener2(Offer_edit offer_edit)
    {
        this.activity = offer_edit;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.itemInput.showDropDown();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            boolean hitLeftDrawable = false;
            // The hit area is the left padding plus the left drawable's width, or just the padding
            // when there is no drawable. With 8 px of padding and a 40 px icon, an x up to 48
            // counts as a hit.
            if (event
                    .getX() <= activity.itemInput.getPaddingLeft() + (activity.itemInput.getCompoundDrawables()[0] == null?0:activity.itemInput.getCompoundDrawables()[0].getBounds().width())) {
                hitLeftDrawable = true;
            }
            if (hitLeftDrawable) {
                activity.itemInput.setText("");
                activity.attachButton.setVisibility(View.GONE);
                activity.attachButton.setText("");
                activity.itemDetailText.setText("");
                activity.itemExtraText.setText("");
                activity.itemInput.requestFocus();
            } else if (event.getX() >= (activity.itemInput.getRight() - activity
                        .itemInput.getPaddingRight() - (activity.itemInput
                        .getCompoundDrawables()[2] ==null?0:activity.itemInput
                        .getCompoundDrawables()[2].getBounds().width()))) {

            }
        }
        return false;
    }
}
