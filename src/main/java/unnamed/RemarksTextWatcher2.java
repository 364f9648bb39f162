/*
 * Watcher that copies the edited text into the activity's remarksText after each change, keeping
 * it in step with the field.
 */
package unnamed;

import android.text.Editable;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

public class RemarksTextWatcher2 extends AfterTextWatcher {
    public final Customer_Det_List_edit4 activity;

    public RemarksTextWatcher2(Customer_Det_List_edit4 activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.remarksText = s.toString();
    }
}
