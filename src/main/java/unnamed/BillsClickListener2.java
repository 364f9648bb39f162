/*
 * Click handler that asks its Bills2 screen to refresh with the clicked view; any exception from
 * the refresh is caught and dropped.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Bills2;

public class BillsClickListener2 implements View.OnClickListener {
	public final Bills2 bills;
	public BillsClickListener2(Bills2 bills) {
		this.bills = bills;
	}
	@Override
	public void onClick(View view) {
		try {
			bills.onRefreshClick(view);
		} catch (Exception e) {}
	}
}
