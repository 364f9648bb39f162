/*
 * Text watcher for the Bill_inv_check name field that shows a left-hand clear icon only while the
 * field has text.
 */
package unnamed;

import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;

import info.zalmenia.inventory.activity.Bill_inv_check;

public class ClearIconTextWatcher4 implements TextWatcher {
	public final Bill_inv_check activity;
	public ClearIconTextWatcher4(Bill_inv_check activity) {
		this.activity = activity;
	}
	@Override
	public void afterTextChanged(Editable arg0) {}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {}
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (s.length() > 0) {
			// getCompoundDrawables returns left, top, right and bottom, so index 2 carries over
			// the current right icon. Top and bottom are cleared.
			activity.nameInput.setCompoundDrawablesWithIntrinsicBounds(ContextCompat
					.getDrawable(activity, android.R.drawable.ic_notification_clear_all), null, activity.nameInput
					.getCompoundDrawables()[2], null);
		} else {
			// An empty field, for example after deleting the last character, drops the left icon
			// but keeps the right one.
			activity.nameInput.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.nameInput
					.getCompoundDrawables()[2], null);
		}
	}
}
