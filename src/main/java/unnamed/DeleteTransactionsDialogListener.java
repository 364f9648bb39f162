/*
 * On confirmation, deletes the current party's transactions with bill_id -3. It then flags the
 * main pager for refresh, starts a new document and lowers Daily_Doc_Report's instance counter.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import info.zalmenia.inventory.activity.Customer_Det_List_edit5;
import info.zalmenia.inventory.activity.Daily_Doc_Report;
import info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main;

public class DeleteTransactionsDialogListener
  implements DialogInterface.OnClickListener
{
	public final Customer_Det_List_edit5 activity;
	
	public DeleteTransactionsDialogListener(Customer_Det_List_edit5 activity){
		this.activity = activity;	
	}
	
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    try
    {
      // The p_id <> 0 condition means that a party id of 0 deletes nothing.
      this.activity.helper.execSql("delete from transactions where p_id='" + Customer_Det_List_edit5.getPartyId(this.activity) + "'" + " and p_id <>0" + " and bill_id" + "=-3");

     
      FragmentStatePagerSupport_Main.needsRefresh = true;
      this.activity.newDocument();
      Daily_Doc_Report.instanceCounter -= 1;
    }
    catch (Exception e)
    {
      // Any exception from these steps shows this toast instead, and the steps after the one that
      // threw are skipped.
      Toast.makeText(this.activity.getApplicationContext(), "SQL Error.", Toast.LENGTH_LONG).show();
    }
  }
}
