/*
 * Watches the customer edit screen's input field and shows a clear icon on its left side while it
 * holds text, removing it when the field is empty.
 */
package unnamed;

import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;

import info.zalmenia.inventory.activity.Customer_Det_List_edit2;

public class ClearIconTextWatcher3 implements TextWatcher {
    public final Customer_Det_List_edit2 activity;

    public ClearIconTextWatcher3(Customer_Det_List_edit2 listEdit) {
        this.activity = listEdit;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only the left drawable changes: the current right drawable (index 2 in left, top, right,
        // bottom order) is passed back in so it survives, while top and bottom are set to null.
        if (s.length() > 0)
            activity.inputField.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, android.R.drawable.ic_notification_clear_all), null, activity.inputField.getCompoundDrawables()[2], null);
        else
            activity.inputField.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.inputField.getCompoundDrawables()[2], null);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
