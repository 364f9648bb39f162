/*
 * Touch handler for Bill_edit's itemField: a finger lift inside the left drawable zone attaches
 * keypadHelper to the field and keypadView. Both paths return false, so the field's own touch
 * handling still runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import info.zalmenia.inventory.activity.Bill_edit;

public class BillEditDrawableTouchListener implements View.OnTouchListener {
    public final Bill_edit activity;

    public BillEditDrawableTouchListener(Bill_edit activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // getCompoundDrawables returns left, top, right, bottom, so index 0 is the left drawable.
        final int DRAWABLE_LEFT = 0;
        // Only ACTION_UP is checked; down and move events pass through without any action.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Hit zone is left drawable width (0 if none) plus left padding; e.g. 48+8 accepts x
            // up to 56.
            if (event.getX() <= (activity.itemField.getCompoundDrawables()[DRAWABLE_LEFT] != null ? activity.itemField.getCompoundDrawables()[DRAWABLE_LEFT].getBounds().width() : 0) + activity.itemField.getPaddingLeft()) {
                {
                    activity.keypadHelper.attach(activity.itemField, activity.keypadView);
                }
                return false;
            }
        }
        return false;
    }
}
