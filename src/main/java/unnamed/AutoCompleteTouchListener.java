/*
 * Touch handler for an autocomplete field: any touch event opens the suggestion drop-down, and a
 * finger lifted inside the left padding clears the text and refocuses the field. Every path
 * returns false, so the event still reaches the view's own handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

public class AutoCompleteTouchListener implements View.OnTouchListener {

    // index of the right-hand drawable in getCompoundDrawables()
    private static final int DRAWABLE_RIGHT = 2;

    public AutoCompleteTouchListener(DatabaseHelper controller, AutoCompleteTextView view){
        this.controller = controller;
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Called before the action check, so down and move events open the drop-down too.
        view.showDropDown();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (event.getX() <= view.getTotalPaddingLeft()) {
                view.setText("");
                view.requestFocus();
                return false;
            }
            // The right-edge threshold subtracts the right drawable's width, or 0 when none is
            // set; a lift there returns false like every other path.
            if(event.getX() >= view.getRight() - view.getPaddingRight() -
                    (view.getCompoundDrawables()[DRAWABLE_RIGHT] != null ?
                            view.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width() : 0)){
                return false;
            }
        }

        return false;
    }

    public final DatabaseHelper controller;
    public final AutoCompleteTextView view;
}
