package unnamed;

import info.zalmenia.inventory.activity.Bill_edit;

/** Party name typed: the bill has unsaved changes. */
public class CustomerTextWatcher extends BillTextWatcher {

    public CustomerTextWatcher(Bill_edit activity) {
        super(activity);
    }
}
