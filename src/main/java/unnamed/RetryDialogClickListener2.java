/*
 * A dialog button handler that saves Customer_Det_List_edit4's bill with first argument 2 and the
 * activity's transaction type. An exception from the save shows the sql_error string in a long
 * toast.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

public class RetryDialogClickListener2
  implements DialogInterface.OnClickListener
{
public final Customer_Det_List_edit4 activity;

public RetryDialogClickListener2(Customer_Det_List_edit4 activity) {
this.activity = activity;
}

@Override
public void onClick(DialogInterface dialog, int which)
{
  try
  {
	  this.activity.saveBill(2, Customer_Det_List_edit4.getTrType(this.activity));
  }
  catch (Exception e)
  {
	  Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.sql_error), Toast.LENGTH_LONG).show();
  }
}
}
