/*
 * Dialog button listener for the offer edit screen. On any button it shows the out_stock_balance
 * toast, then sends the handler a blank message from obtainMessage (what 0, no obj), leaving the
 * follow-up to that handler's handleMessage.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;
import android.widget.Toast;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Offer_edit;

public class OutOfStockDialogListener implements DialogInterface.OnClickListener {
    public final Offer_edit offerEdit;
    public final Handler handler;

    public OutOfStockDialogListener(Offer_edit offerEdit, Handler handler) {
        this.offerEdit = offerEdit;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Toast.makeText(offerEdit, offerEdit.getString(R.string.out_stock_balance), Toast.LENGTH_SHORT).show();

        handler.sendMessage(handler.obtainMessage());
    }
}
