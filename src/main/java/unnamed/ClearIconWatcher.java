/*
 * Text watcher that shows a clear icon on the left of the activity's toTrNameField while it holds
 * text and removes it when the field becomes empty.
 */
package unnamed;

import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;

import info.zalmenia.inventory.activity.Bill_adj;

public class ClearIconWatcher implements TextWatcher {

    public final Bill_adj activity;

    public ClearIconWatcher(Bill_adj activity) {
        this.activity = activity;
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Index 2 of getCompoundDrawables is the right drawable, passed back so it survives both
        // branches; only the left drawable toggles, top and bottom are set to null.
        if (s.length() > 0)
            activity.toTrNameField.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(activity, android.R.drawable.ic_notification_clear_all), null,
                    activity.toTrNameField.getCompoundDrawables()[2],
                    null);
        else
            activity.toTrNameField.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    activity.toTrNameField.getCompoundDrawables()[2], null);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
