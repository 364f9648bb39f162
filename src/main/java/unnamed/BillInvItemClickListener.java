/*
 * Row click listener for a Bill_inv list: the tapped row is read back from the adapter and its key
 * is passed to Bill_inv.searchName.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import info.zalmenia.inventory.activity.Bill_inv;

public class BillInvItemClickListener
    implements AdapterView.OnItemClickListener
{
    public final Bill_inv billInv;

    public BillInvItemClickListener(Bill_inv billinv)
    {
    	billInv = billinv;
    	
    }

    public void onItemClick(AdapterView parent, View view1, int i, long l)
    {
		// The adapter must hold ReportRow3 items, or this cast throws ClassCastException.
		ReportRow3 li = (ReportRow3)parent.getItemAtPosition(i);
		billInv.searchName(li.getKey());
				
	}
}
