package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

public class AutoCompleteTouchListener4
    implements android.view.View.OnTouchListener
{

    public final DatabaseHelper databaseHelper;
    public final AutoCompleteTextView actv;

    @Override
    public boolean onTouch(View view, MotionEvent motionevent)
    {
        int i = 0;
        // The drop-down opens on every touch event, not only on release.
        actv.showDropDown();
        // Action 1 is MotionEvent.ACTION_UP. The left zone spans the drawable width plus left
        // padding; with no left drawable, the width counts as 0.
        if(motionevent.getAction() == 1)
        {
            if(actv.getCompoundDrawables()[0] != null)
                i = actv.getCompoundDrawables()[0].getBounds().width();
            // A tap on the left drawable clears the text
            if(motionevent.getX() <= (float)(i + actv.getPaddingLeft()))
            {
                actv.setText("");
                actv.requestFocus();
            } else
            if(motionevent.getX() >= (float)(-actv.getPaddingRight() + actv.getRight() - (actv.getCompoundDrawables()[2] != null ? actv.getCompoundDrawables()[2].getBounds().width() : 0)))
            {
                // A release over the right drawable returns false like every other path, so the
                // event is never consumed.
                return false;
            }
        }
        return false;
    }

    public AutoCompleteTouchListener4(DatabaseHelper databasehelper, AutoCompleteTextView autocompletetextview)
    {
        databaseHelper = databasehelper;
        actv = autocompletetextview;
    }
}
