/*
 * Button callback for a dialog on a Bill_inv screen. Work that follows the click runs later in the
 * handler's handleMessage, not inside this listener.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

import info.zalmenia.inventory.activity.Bill_inv;

// resets the confirmation flag and posts a message to the handler
	public class BillInvConfirmListener implements
			DialogInterface.OnClickListener {
		public final Bill_inv activity;
		public final Handler handler;
		
		public BillInvConfirmListener(Bill_inv bill_inv, Handler handler) {
			super();
			this.activity = bill_inv;
			this.handler = handler;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// The flag is cleared before the message is sent, so the handler sees it already
			// false.
			Bill_inv.setConfirmed(this.activity, false);
			// obtainMessage() gives a message aimed at this handler with what = 0 and no data.
			this.handler.sendMessage(handler.obtainMessage());
			
		}
	}
