/*
 * On a click, clears the confirmed flag of the Customer_Det_List_edit4 screen and then sends an
 * empty message through the supplied Handler.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

public class CustomerDetListEdit4ClickListener2 implements DialogInterface.OnClickListener {
	public final Customer_Det_List_edit4 listEdit;
	public final Handler handler;

	public CustomerDetListEdit4ClickListener2(Customer_Det_List_edit4 listEdit, Handler handler) {
		this.listEdit = listEdit;
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		// The flag is cleared before the message is sent, so whatever the handler runs when the
		// message arrives already sees it as false.
		Customer_Det_List_edit4.setConfirmedYes(listEdit, false);
		android.os.Message completeMessage = handler.obtainMessage();
		handler.sendMessage(completeMessage);
	}
}
