/*
 * Watcher that copies the edited text into the activity's extraTextTwo after each change, keeping
 * it in step with the field.
 */
package unnamed;

import android.text.Editable;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

public class RemarksTextWatcherTo extends AfterTextWatcher {
    public final Customer_Det_List_edit4 activity;

    public RemarksTextWatcherTo(Customer_Det_List_edit4 activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.extraTextTwo = s.toString();
    }
}
