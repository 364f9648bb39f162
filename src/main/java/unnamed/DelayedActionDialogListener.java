/*
 * A dialog button handler that forwards the handler, text and value fixed at construction to
 * Customer_Det_List_edit4.addCustomerFromName.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

public class DelayedActionDialogListener
  implements DialogInterface.OnClickListener
{
public final Customer_Det_List_edit4 activity;
public final Handler handler;
public final String text;
public final int value;

public DelayedActionDialogListener(Customer_Det_List_edit4 activity, Handler handler, String text, int value) {
this.activity = activity;
this.handler = handler;
this.text = text;
this.value = value;
}

@Override
public void onClick(DialogInterface dialog, int which)
{
  // The dialog and the button pressed are ignored, so every button given this listener makes the
  // same call.
  this.activity.addCustomerFromName(this.handler, this.text, this.value);
}
}
