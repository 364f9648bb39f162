/*
 * Passes a click on to the report fragment's onToggle, with an expand flag fixed when the listener
 * is built. Each direction needs its own instance.
 */
package unnamed;

import android.view.View;

public class ToggleClickListener2 implements android.view.View.OnClickListener {
    public final boolean expand;
    public final ReportFragment owner;

    public ToggleClickListener2(ReportFragment owner, boolean expand) {
        this.owner = owner;
        this.expand = expand;
    }

    @Override
    public void onClick(View v) {
        this.owner.onToggle(v, this.expand);
    }
}
