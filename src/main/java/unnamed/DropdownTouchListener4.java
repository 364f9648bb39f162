/*
 * Touch listener on the calculator screen's search field. Every touch opens its dropdown, and a
 * release over the left drawable area empties the field, refocuses it and calls onSearchCleared.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public class DropdownTouchListener4 implements View.OnTouchListener {
    public final CalcActivity fragment;

    public DropdownTouchListener4(final CalcActivity support_fragement) {
        this.fragment = support_fragement;
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        this.fragment.searchField.showDropDown();
        // Action 1 is MotionEvent.ACTION_UP, so clearing happens on release. With left padding 10
        // and a 24-wide drawable, releases at x up to 34 clear the field.
        if (motionEvent.getAction() == 1) {
            int n;
            if (this.fragment.searchField.getCompoundDrawables()[0] != null) {
                n = this.fragment.searchField.getCompoundDrawables()[0].getBounds().width();
            } else {
                // With no left drawable, only the padding sets the hit zone.
                n = 0;
            }
            // A touch released on the left drawable clears the field
            if (motionEvent.getX() <= this.fragment.searchField.getPaddingLeft() + n) {
                this.fragment.searchField.setText("");
                this.fragment.searchField.requestFocus();
                this.fragment.onSearchCleared();
            }
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
