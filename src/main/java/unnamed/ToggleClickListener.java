/*
 * Click listener that calls CalcActivity.onToggle with the clicked view and the fixed flag given
 * when the listener was created.
 */
package unnamed;

import android.view.View;

public class ToggleClickListener implements View.OnClickListener {
    public final CalcActivity handler;
    public final boolean checked;

    public ToggleClickListener(CalcActivity calcActivity, boolean b) {
        handler = calcActivity;
        checked = b;
    }

    @Override
    public void onClick(View v) {

        handler.onToggle(v, checked);
    }
}
