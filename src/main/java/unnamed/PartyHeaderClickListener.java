/*
 * When the header is tapped, opens the account dialog for the party named in the bill's party
 * field.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Bill_edit;

/** The underlined party header opens the details of the party for editing. */
public class PartyHeaderClickListener implements View.OnClickListener {
    public final Bill_edit activity;

    public PartyHeaderClickListener(Bill_edit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Opens the party of the loaded bill in the account dialog.
        activity.loadCustomerInfo(Bill_edit.getPartyField(activity).getText().toString());
        // loadCustomerInfo runs first, and the id, phone and address are read after it. A null id
        // is sent as "0", a null phone or address as "", and the last argument is always empty.
        activity.showAccountDialog(Bill_edit.getPartyId(activity) == null ? "0" : Bill_edit.getPartyId(activity),
                Bill_edit.getPartyField(activity).getText().toString(), activity.partyPhone == null ? "" : activity.partyPhone,
                activity.helper.getPartyGroupName(Bill_edit.getPartyField(activity).getText().toString()),
                activity.partyAddress == null ? "" : activity.partyAddress, "");
    }
}
