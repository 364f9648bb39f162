/*
 * Click handler that passes each tap, along with the tapped view, straight to the stored
 * activity's calc_pick_btn method and adds no logic of its own.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Customer_Det_List_edit5;

public class CalcPickClickListener3 implements View.OnClickListener {
		public final Customer_Det_List_edit5 activity;

		public CalcPickClickListener3(Customer_Det_List_edit5 activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(final View arg0) {
			this.activity.calc_pick_btn(arg0);
		}
	}
