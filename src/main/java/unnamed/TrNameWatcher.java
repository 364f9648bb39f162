/*
 * Reuses ItemTextWatcher unchanged for Bill_adj's branch field.
 */
package unnamed;

import info.zalmenia.inventory.activity.Bill_adj;

/** Branch typed: the adjustment has unsaved changes. */
public class TrNameWatcher extends ItemTextWatcher {

    public TrNameWatcher(Bill_adj activity) {
        super(activity);
    }
}
