/*
 * Reuses AddPartyNoListener with the same activity and handler. It defines nothing of its own.
 */
package unnamed;

import android.os.Handler;
import info.zalmenia.inventory.activity.Bill_edit;

/** No to buying the missing quantity first. */
public class PurchaseConfirmNoListener extends AddPartyNoListener {

    public PurchaseConfirmNoListener(Bill_edit activity, Handler handler) {
        super(activity, handler);
    }
}
