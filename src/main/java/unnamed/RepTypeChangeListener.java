/*
 * Radio-group listener for Report8_item_movement that reloads the items on every change of the
 * checked button.
 */
package unnamed;

import android.widget.RadioGroup;

import info.zalmenia.inventory.activity.Report8_item_movement;

/** Switching between quantities (r1) and weights reloads the movement report. */
public class RepTypeChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final Report8_item_movement activity;

    public RepTypeChangeListener(Report8_item_movement activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // checkedId is not passed on. reloadItems takes no argument, whichever button was checked.
        activity.reloadItems();
    }
}
