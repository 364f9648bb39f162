/*
 * Runs the OK button of the change-class dialog. It checks that the typed group exists, collects
 * the customer ids to move, sets the group of each in accountDb, then closes the dialog and
 * recreates the activity so the list shows the new groups.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AutoCompleteTextView;

import info.zalmenia.inventory.R;

/**
 * OK of CustomerLedgerFragment's change-class dialog: the checked customers (or, with none
 * checked, every listed one) move to the typed group. An unknown group keeps the dialog open.
 */
public class ChangeClassOkListener implements View.OnClickListener {
    public final CustomerLedgerFragment fragment;
    public final AutoCompleteTextView groupInput;
    public final AlertDialog dialog;

    public ChangeClassOkListener(CustomerLedgerFragment fragment, AutoCompleteTextView groupInput, AlertDialog dialog) {
        this.fragment = fragment;
        this.groupInput = groupInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String group = groupInput.getText().toString().trim();
        // Returning before dismiss leaves the dialog open, with the error shown on the field.
        if (fragment.accountDb.countGroup(group) == 0) {
            groupInput.setError(fragment.getString(R.string.not_exists));
            return;
        }
        java.util.List<String> ids = new java.util.ArrayList<String>();
        // The "all listed" case applies only when the checked set has no entries. A set whose
        // entries are all false gives no ids, so nothing moves.
        if (fragment.checkedItems != null && fragment.checkedItems.size() > 0) {
            for (int i = 0; i < fragment.checkedItems.size(); i++) {
                // keyAt gives a list position and valueAt its checked state; a row that was
                // checked and then unchecked has false and is skipped.
                if (fragment.checkedItems.valueAt(i)) {
                    // The position is read through listAdapter, so the list must still be in the
                    // order it had when the rows were checked.
                    ids.add(fragment.listAdapter.getItem(fragment.checkedItems.keyAt(i)).getId());
                }
            }
        } else {
            for (CustomerRecord record : fragment.customers) {
                ids.add(record.getId());
            }
        }
        // Each customer is updated on its own; ids listed twice are simply set twice to the same
        // group.
        for (String id : ids) {
            fragment.accountDb.setCustomerGroup(id, group);
        }
        dialog.dismiss();
        fragment.recreateActivity();
    }
}
