/*
 * Relabels the account type switch whenever it flips, asking the repository for the type name by
 * its code.
 */
package unnamed;

import android.widget.CompoundButton;

import info.zalmenia.inventory.activity.Account_Tree_Main;

/** The type switch shows its type's name: on = customer/supplier (0), off = account (1). */
public class TypeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Account_Tree_Main activity;

    public TypeCheckedListener(Account_Tree_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked maps to code "0" and unchecked to "1", so the label follows the switch state.
        activity.accountTypeSwitch.setText(activity.repository.getAccTypeName(isChecked ? "0" : "1"));
    }
}
