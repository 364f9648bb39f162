/*
 * A dialog button handler that clears Customer_Det_List_edit5's confirmedA flag, then posts an
 * empty message to the given Handler. The flag is cleared first, so it is already false when the
 * message is handled.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

import info.zalmenia.inventory.activity.Customer_Det_List_edit5;

public class RefreshDialogListener
  implements DialogInterface.OnClickListener
{
	  public final Customer_Det_List_edit5 activity;
	  public final Handler handler;
	  
	  public RefreshDialogListener(Customer_Det_List_edit5 activity, Handler h){this.activity =activity;this.handler = h;}
	  

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    Customer_Det_List_edit5.setConfirmedA(this.activity, false);
    this.handler.sendMessage(this.handler.obtainMessage());
  }
}
