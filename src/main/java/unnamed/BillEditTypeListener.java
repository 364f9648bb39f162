/*
 * Reacts to a party-type toggle on the bill editor. It marks the type as changed and refreshes the
 * stored type. It then sets the party input hint to the supplier or customer string and reloads
 * the party list.
 */
package unnamed;

import android.widget.CompoundButton;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Bill_edit;

public class BillEditTypeListener implements CompoundButton.OnCheckedChangeListener {
    public final Bill_edit billEdit;

    public BillEditTypeListener(Bill_edit bill_edit) {
        this.billEdit = bill_edit;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // The change flag is set before the type check, so it is recorded even when the type is
        // neither 1 nor 2.
        billEdit.partyTypeChanged = 1;
        Bill_edit.updatePartyType(billEdit);
        if (Bill_edit.getPartyType(billEdit) == 2) {
            Bill_edit.getPartyInput(billEdit).setHint(billEdit.getString(R.string.supp));
        } else if (Bill_edit.getPartyType(billEdit) == 1) {
            Bill_edit.getPartyInput(billEdit).setHint(billEdit.getString(R.string.cus));
        } else {
            // Types other than 1 and 2 leave the hint alone and skip the reload.
            return;
        }
        billEdit.reloadParties();
    }
}
