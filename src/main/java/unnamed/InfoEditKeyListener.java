/*
 * Lets the activity's handleKeyEvent know which EditText a key event belongs to, since onKey only
 * passes a generic View.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import info.zalmenia.inventory.activity.Info_edit3;

/**
 * Forwards key events to the Info_edit3 activity together with the edited field.
 */
public class InfoEditKeyListener implements View.OnKeyListener {
    public final EditText editText;
    public final Info_edit3 activity;

    public InfoEditKeyListener(Info_edit3 activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        // The view and key code are dropped, and the activity's boolean reports whether the event
        // is consumed.
        return this.activity.handleKeyEvent(keyEvent, this.editText);
    }
}
