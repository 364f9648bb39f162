package unnamed;

import android.view.MotionEvent;
import android.view.View;

import info.zalmenia.inventory.activity.Offer_edit;

public class OfferEditTouchListener implements View.OnTouchListener {

    public final Offer_edit activity;

    public OfferEditTouchListener(final Offer_edit activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        // Index 0 of getCompoundDrawables is the left drawable.
        int DRAWABLE_LEFT = 0;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Counts a release as hitting the left icon when x is at most icon width plus left
            // padding. With no icon the width counts as 0. Example: width 48, padding 16 means x
            // up to 64.
            if (event.getX() <= (activity.drawableField.getCompoundDrawables()[DRAWABLE_LEFT] != null ? activity.drawableField.getCompoundDrawables()[DRAWABLE_LEFT].getBounds().width() : 0)
                    + activity.drawableField.getPaddingLeft()
                    ) {
                activity.drawableClickHandler.onDrawableClick(activity.drawableField, activity.drawableFieldValue);
            }

        }

        // Returning false lets the view still handle the touch itself.
        return false;
    }
}
