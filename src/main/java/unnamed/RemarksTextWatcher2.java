package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

public class RemarksTextWatcher2 implements TextWatcher {
    public final Customer_Det_List_edit4 activity;

    public RemarksTextWatcher2(Customer_Det_List_edit4 activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.remarksText = s.toString();
    }
}
