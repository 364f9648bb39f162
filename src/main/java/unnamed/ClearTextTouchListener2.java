/*
 * Touch handler for ReportFragment's autocomplete field. Every touch opens the dropdown. On
 * finger-up, a tap inside the clear zone empties the text, refocuses the field and calls
 * onTextCleared.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public class ClearTextTouchListener2 implements View.OnTouchListener {

    public final ReportFragment controller;

    public ClearTextTouchListener2(ReportFragment controller) {
        this.controller = controller;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        controller.autoCompleteField.showDropDown();

        if (event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }

        // Index 0 is the left drawable. With padding 8 and a drawable 48 wide, taps at x <= 56
        // clear the field. Without a drawable, only the padding counts.
        int rightBound;
        if (controller.autoCompleteField.getCompoundDrawables()[0] != null)
            rightBound = controller.autoCompleteField.getCompoundDrawables()[0].getBounds()
                    .width();
        else
            rightBound = 0;

        int leftSide = controller.autoCompleteField.getPaddingLeft();
        // a tap on the left drawable clears the field
        if (event.getX() <= leftSide + rightBound) {
            controller.autoCompleteField.setText("");
            controller.autoCompleteField.requestFocus();
            controller.onTextCleared();
        }

        // The event is not consumed, so the view still handles it normally.
        return false;
    }
}
