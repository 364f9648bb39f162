/*
 * Toggles a clear icon at the left of the activity's itemNameView as the watched text becomes
 * non-empty or empty.
 */
package unnamed;

import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;

import info.zalmenia.inventory.activity.Customer_Det_List_edit5;

public class SearchClearTextWatcher implements TextWatcher {
    public final Customer_Det_List_edit5 activity;

    public SearchClearTextWatcher(Customer_Det_List_edit5 activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every change, so the left icon is set again even when the text stays non-empty.
        if (s.length() > 0) {
            // Index 2 of getCompoundDrawables is the right drawable; it is read back so that icon
            // is kept, while top and bottom are set to null.
            activity.itemNameView.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(activity, android.R.drawable.ic_notification_clear_all),
                null,
                activity.itemNameView.getCompoundDrawables()[2],
                null
            );
        } else {
            // Empty text, such as after deleting the last character, removes only the left icon.
            activity.itemNameView.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                activity.itemNameView.getCompoundDrawables()[2],
                null
            );
        }
    }

    @Override
    public void afterTextChanged(Editable s) {}
}
