/*
 * Handler on the creating thread's looper that throws a RuntimeException for every message it
 * receives.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import info.zalmenia.inventory.activity.Customer_Det_List_edit2;

public class ThrowingHandler3 extends Handler {
	public final Customer_Det_List_edit2 activity;

	public ThrowingHandler3(Customer_Det_List_edit2 activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		throw new RuntimeException();
	}
}
