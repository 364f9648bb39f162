/*
 * Text watcher for Bill_inv's tv_it_name2 that adds or removes the left drawable after every text
 * change.
 */
package unnamed;

import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;

import info.zalmenia.inventory.activity.Bill_inv;

/**
 * Shows a clear icon on the left of the field while it has text.
 */
public class ItemSearchWatcher implements TextWatcher {
    public final Bill_inv activity;

    public ItemSearchWatcher(Bill_inv activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The drawable array runs left, top, right, bottom. Index 2 is passed back, so the
        // right-side icon stays, while top and bottom are set to null. Empty text removes the left
        // icon.
        activity.tv_it_name2.setCompoundDrawablesWithIntrinsicBounds(s.length() > 0
                        ? ContextCompat.getDrawable(activity, android.R.drawable.ic_notification_clear_all) : null,
                null, activity.tv_it_name2.getCompoundDrawables()[2], null);
    }

    @Override
    public void afterTextChanged(Editable s) {}
}
