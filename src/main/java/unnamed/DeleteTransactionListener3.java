/*
 * Confirm-dialog handler that deletes the transaction currently loaded in the form and puts the
 * form back into add mode. When the stored transaction id is 0, no entry is loaded and the tap
 * does nothing. Otherwise the row is deleted, the amount and remarks are cleared, the date is
 * reset to today, the save button is relabelled to add and the list is refreshed.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Customer_Det_List_edit3;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

//delete
public class DeleteTransactionListener3 implements
		android.content.DialogInterface.OnClickListener {
	public final Customer_Det_List_edit3 activity;

	public DeleteTransactionListener3(
			Customer_Det_List_edit3 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			if (Customer_Det_List_edit3.getTransactionId(this.activity) != 0) {
				this.activity.dbHelper.execSql("delete from transactions  where id='"
						+ Customer_Det_List_edit3.getTransactionId(this.activity) + "'");
				
				this.activity.amountInput
						.setText(null);
				
				Calendar c = Calendar.getInstance();
		    	SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
		    	
		    	this.activity.dateTextRight.setText(df.format(c.getTime()));
		    	// The month is stored 0-based, as Calendar returns it, while the label uses the
		    	// 1-based MM pattern. In March, for example, the stored month is 2 and the label
		    	// shows 03.
		    	Customer_Det_List_edit3.setYear(this.activity, c
		    			.get(Calendar.YEAR));
		    	Customer_Det_List_edit3.setMonth(this.activity, c
		    			.get(Calendar.MONTH));
		    	Customer_Det_List_edit3.setDay(this.activity, c
		    			.get(Calendar.DAY_OF_MONTH));
				
				this.activity.remarksInput4
						.setText(null);
				this.activity.saveButton
						.setText(this.activity.getString(R.string.btn_add));
				Customer_Det_List_edit3.setTransactionId(this.activity, 0);
				this.activity.refreshTransactionList();
			}
		} catch (Exception e) {

		}
	}
};
