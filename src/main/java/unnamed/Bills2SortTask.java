/*
 * Runnable that re-sorts a Bills2 screen according to the tapped header view, records the matching
 * searchMode, then posts a message to the screen's handler.
 */
package unnamed;

import android.os.Message;
import android.view.View;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Bills2;

public class Bills2SortTask implements Runnable
{
	public final Bills2 bills;
	public final View view;


	public Bills2SortTask(Bills2 bills2, View view2)
	{
		bills = bills2;
		view = view2;
	}

	public void run()
	{
		Message msg;
		// The adapter's current items become the bills list before any sort runs.
		bills.bills = bills.billsAdapter.items;
		switch(view.getId())
		{
			case R.id.f1:
				bills.sort_amount_click(view);
				bills.searchMode = 1;
				break;
			case R.id.f2:
				Bills2.toggleDateSortFor(bills, view);
				bills.searchMode = 2;
				break;
		}
		// Posted for every view id; an id other than f1 or f2 leaves searchMode unchanged.
		msg = new Message();
		msg.obj = "2";
		bills.handler.sendMessage(msg);
		return;
	}

}
