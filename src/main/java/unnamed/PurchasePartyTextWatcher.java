package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import info.zalmenia.inventory.activity.Bill_edit;

/** A typed supplier clears the error mark of the field. */
public class PurchasePartyTextWatcher implements TextWatcher {
    public final Bill_edit activity;

    public PurchasePartyTextWatcher(Bill_edit activity) {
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
        activity.purchasePartyField.setError(null);
    }
}
