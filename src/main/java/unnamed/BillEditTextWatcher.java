/*
 * After each text change in a Bill_edit item field, asks the activity to recalculate item amounts.
 * The mode code passed depends on which of the quantity, price or total fields has focus, and the
 * activity's calculating flag decides whether the change is acted on at all.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import info.zalmenia.inventory.activity.Bill_edit;

public class BillEditTextWatcher implements TextWatcher {

    public final Bill_edit activity;

    public BillEditTextWatcher(Bill_edit activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Logs the focus of all three fields and the calculating flag on every change.
        Log.d("item_focus=", this.activity.qtyField.hasFocus()+":"+this.activity.priceField.hasFocus()+":"+this.activity.totalField.hasFocus()+"#"+this.activity.calculating);
        // when the flag is set this change is skipped and the flag is cleared
        if(!this.activity.calculating){
			// Checks run in this order, so only the first focused field counts: 1 for quantity, 2
			// for price, 3 for total.
			if(this.activity.qtyField.hasFocus()){
				this.activity.recalcItemAmounts(1);
			}else if(this.activity.priceField.hasFocus()){
				this.activity.recalcItemAmounts(2);
			}else if(this.activity.totalField.hasFocus()){
				this.activity.recalcItemAmounts(3);
			}else{
				// With none of the three fields focused, nothing is recalculated and the
				// calculating flag is left as it was.
				return;
			}
        }else{
        	this.activity.calculating=false;
        }
    }
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {    
	}
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {    
	}
}
