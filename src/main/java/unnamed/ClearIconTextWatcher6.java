/*
 * Watches Bill_inv's item-name field and shows a clear icon at its left edge while the field holds
 * text, removing it when the text is empty. Only onTextChanged does any work; the other two
 * callbacks are empty.
 */
package unnamed;

import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.AutoCompleteTextView;

import info.zalmenia.inventory.activity.Bill_inv;

public class ClearIconTextWatcher6
implements TextWatcher
{
public final Bill_inv activity;

public ClearIconTextWatcher6(Bill_inv activity) {
this.activity = activity;
}

@Override
public void afterTextChanged(Editable editable) {}

@Override
public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

@Override
public void onTextChanged(CharSequence s, int start, int before, int count) {
if (s.length() > 0) {
// Index 2 of getCompoundDrawables is the right-hand drawable. Passing it back keeps that icon in
// place while the left one changes.
this.activity.tv_it_name.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this.activity, android.R.drawable.ic_notification_clear_all) ,null, this.activity.tv_it_name.getCompoundDrawables() [2], null);}
else {
AutoCompleteTextView view = this.activity.tv_it_name;
view.setCompoundDrawablesWithIntrinsicBounds(null, null, view.getCompoundDrawables()[2], null);
}
}
}
