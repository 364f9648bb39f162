/*
 * Text watcher that puts a clear icon on the left of the activity's item name field while it holds
 * text and removes it once the field is empty.
 */
package unnamed;

import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

public class AutoCompleteClearWatcher implements TextWatcher {

    public final Customer_Det_List_edit4 activity;

    public AutoCompleteClearWatcher(Customer_Det_List_edit4 activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only the left drawable changes: index 2 of getCompoundDrawables is the right drawable,
        // passed back in so whatever sits on the right stays; top and bottom become null.
        if (s.length() > 0)
            activity.itemNameField.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(activity, android.R.drawable.ic_notification_clear_all), null,
                    activity.itemNameField.getCompoundDrawables()[2],
                    null);
        else
            activity.itemNameField.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    activity.itemNameField.getCompoundDrawables()[2], null);
    }

    /**
     * The before and after callbacks do nothing; all the work is in onTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
