/*
 * Opens the drop-down of an auto-complete field on every touch. When a finger is lifted inside the
 * field's left padding, which is the drawable area, the field is emptied and takes focus.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

public class ClearTextTouchListener implements android.view.View.OnTouchListener {
    public final AutoCompleteTextView textView;
    public final DatabaseHelper owner;

    public ClearTextTouchListener(DatabaseHelper owner, AutoCompleteTextView textView) {
        this.owner = owner;
        this.textView = textView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        this.textView.showDropDown();
        // A tap on the left padding (drawable area) clears the text
        if (event.getAction() != 1 || event.getX() > ((float) this.textView.getTotalPaddingLeft())) {
            return false;
        }
        this.textView.setText("");
        this.textView.requestFocus();
        // Returns false so the text view still handles the touch itself, for example to place the
        // caret.
        return false;
    }
}
