/*
 * Runnable that refreshes the bill editor's party name and id from the name input. It then picks
 * one of three helper queries, based on the checkbox, the nameMatched flag and the party type. The
 * returned rows are stored on the activity as resultRows.
 */
package unnamed;

import info.zalmenia.inventory.activity.Bill_edit;

import java.util.ArrayList;
import java.util.HashMap;

public class BillEditUpdater implements Runnable {
    public final Bill_edit billEdit;
    public final String name;
    public final int type;

    public BillEditUpdater(Bill_edit billEdit, String name, int type) {
        this.billEdit = billEdit;
        this.name = name;
        this.type = type;
    }

    @Override
    public void run() {
        Bill_edit activity = billEdit;
        // The name is taken from the current input text, and the id is then resolved from that
        // same text by helper.lookupId.
        activity.customerName = Bill_edit.getNameInput(billEdit).getText().toString() == null
                ? activity.helper.lookupName(activity.customerId) : Bill_edit.getNameInput(billEdit).getText().toString();
        activity.customerId = Bill_edit.getNameInput(billEdit).getText().toString() == null
                ? billEdit.customerId : activity.helper.lookupId(Bill_edit.getNameInput(billEdit).getText().toString());
        ArrayList<HashMap<String, String>> hashMapArrayList;
        // Branches are tried in order. A checked box with a matched name searches by name using
        // editId. A checked box with type 1 and no match searches by row id with the fixed "0"
        // argument. Otherwise, type 1, or type 2 without a match, searches by the constructor's
        // type and name.
        if (Bill_edit.getCheckBox(billEdit).isChecked() && activity.nameMatched) {
            hashMapArrayList = activity.helper.findRowsByName(String.valueOf(activity.editId), name, Bill_edit.getNameInput(billEdit).getText().toString() == null ? billEdit.helper.lookupName(billEdit.customerId) : Bill_edit.getNameInput(billEdit).getText().toString());
        } else if (Bill_edit.getPartyType(billEdit) == 1 && Bill_edit.getCheckBox(billEdit).isChecked() && !activity.nameMatched) {
            hashMapArrayList = activity.helper.findRowsByPartyId(String.valueOf(Bill_edit.getRowId(activity)), "0", Bill_edit.getNameInput(billEdit).getText().toString());
        } else if (Bill_edit.getPartyType(billEdit) == 1 || (Bill_edit.getPartyType(billEdit) == 2 && !activity.nameMatched)) {
            hashMapArrayList = activity.helper.findRowsByType(String.valueOf(type), name, Bill_edit.getNameInput(billEdit).getText().toString() == null ? billEdit.helper.lookupName(billEdit.customerId) : Bill_edit.getNameInput(billEdit).getText().toString());
        } else {
            // Any other combination keeps the previous resultRows; for example, type 2 with a
            // matched name and the box unchecked fails all three tests.
            return;
        }
        activity.resultRows = hashMapArrayList;
    }
}
