/*
 * Reacts to the cash/credit switch of the bill editor by updating the title, reloading the parties
 * and marking the bill as changed.
 */
package unnamed;

import android.widget.CompoundButton;

import info.zalmenia.inventory.activity.Bill_edit;

/** Cash or credit (post) bill. */
public class CashSwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Bill_edit activity;

    public CashSwitchCheckedListener(Bill_edit activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Title and cash account follow the switch; loadParties sets the cash/post label.
        Bill_edit.callUpdateTitle(activity);
        // The checked value isn't passed on; these calls run after the switch has already changed.
        activity.loadParties();
        // Set after the reload so the bill counts as unsaved even when the parties list is
        // rebuilt.
        activity.unsavedState = 1;
    }
}
