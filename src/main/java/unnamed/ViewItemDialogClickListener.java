/*
 * Handles a dialog button for the search fragment by parsing the fragment's code as an integer. A
 * positive code opens that item, -2, -3 and -4 each open a bill in a different way, and any other
 * value shows party or item details depending on the bill's status.
 */
package unnamed;

import android.content.DialogInterface;
import android.util.Log;

import info.zalmenia.inventory.activity.Bill_edit;

public class ViewItemDialogClickListener implements DialogInterface.OnClickListener {
    final public BranchSearchFragment fragment;

    public ViewItemDialogClickListener(BranchSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // An empty code counts as 0, which takes the final else branch, while a non-numeric
            // code throws NumberFormatException and ends in the catch.
            int x = fragment.code.equals("") ? 0 : Integer.parseInt(fragment.code);
            if (x > 0) {
                fragment.helper.openItem(fragment.code, fragment.getActivity(), 1);
            }  else if (x == -2) {
                // Both -2 and -3 copy the fragment's customer id into the static Bill_edit.cusId
                // before opening, but -4 does not.
                Bill_edit.cusId = fragment.cusId;
                fragment.helper.openBill(fragment.helper.getBillCode(fragment.billId), fragment.getActivity());
            }else if( x == -3) {
                Bill_edit.cusId = fragment.cusId;
                fragment.helper.openBillOfType(fragment.helper.getBillCode(fragment.billId), fragment.helper.getBillType(fragment.billId), fragment.getActivity());
            }else if( x == -4) {
                fragment.helper.openBillById(fragment.billId + "", fragment.getActivity());
            }else {

                // Status "0" shows item details, and any other status shows party details.
                if (!fragment.helper.getBillStatus(fragment.billId).equals("0")) {
                    fragment.detail = fragment.helper.getBillDetail(fragment.billId);
                    // The other party defaults to the fragment's customer, but if the bill's party
                    // is that same customer, the bill's other party is used instead, so
                    // secondaryValue always names the counterpart.
                    fragment.secondaryValue =  fragment.cusId;
                    fragment.lookupValue = fragment.helper.getBillPartyId(fragment.billId);
                    if (fragment.lookupValue.equals(fragment.cusId)) {
                        fragment.secondaryValue = fragment.helper.getBillOtherPartyId(fragment.billId);
                    }
                    fragment.showPartyDetails(false);
                } else {
                    fragment.showItemDetails(false);
                }
            }
        } catch (Exception ex) {
            // Errors are only logged, so a failure leaves the dialog action without visible
            // effect.
            Log.d("View_item_error=", ex.getMessage());
        }
    }
}
