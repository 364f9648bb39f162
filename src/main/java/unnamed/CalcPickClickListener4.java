/*
 * Click handler that forwards the clicked view to calc_pick_btn on its Customer_Det_List_edit4
 * activity.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

public class CalcPickClickListener4 implements View.OnClickListener {
	public final Customer_Det_List_edit4 activity;
	public CalcPickClickListener4(Customer_Det_List_edit4 activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		activity.calc_pick_btn(view);
	}
}
