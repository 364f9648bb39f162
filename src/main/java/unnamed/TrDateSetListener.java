/*
 * Reuses AltDateSetListener unchanged for Bill_adj's adjustment date.
 */
package unnamed;

import info.zalmenia.inventory.activity.Bill_adj;

/** Adjustment date picked (dialog 0), as yyyy-MM-dd. */
public class TrDateSetListener extends AltDateSetListener {

    public TrDateSetListener(Bill_adj activity) {
        super(activity);
    }
}
