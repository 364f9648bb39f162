package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Customer_Det_List_edit2;

/**
 * Click handler that passes the clicked view to onRadioButtonClicked on its
 * Customer_Det_List_edit2 activity.
 */
public class RadioButtonClickListener implements View.OnClickListener {
	public final Customer_Det_List_edit2 activity;
	public RadioButtonClickListener(Customer_Det_List_edit2 activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		activity.onRadioButtonClicked(view);
	}
}
