/*
 * Keeps the label of Account_Tree_Det's type switch in step with its checked state by looking up
 * the type's name in accountDb.
 */
package unnamed;

import android.widget.CompoundButton;

import info.zalmenia.inventory.activity.Account_Tree_Det;

/** The type switch shows its type's name: on = customer/supplier (0), off = account (1). */
public class AccountTypeListener implements CompoundButton.OnCheckedChangeListener {
    public final Account_Tree_Det activity;

    public AccountTypeListener(Account_Tree_Det activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The name is looked up again on every toggle rather than kept, so the label shows
        // whatever accountDb holds at that moment.
        activity.typeSwitchCompat.setText(activity.accountDb.getAccTypeName(isChecked ? "0" : "1"));
    }
}
