/*
 * Recalculates an offer screen after its text changes, passing 1, 2 or 3 for whichever of the
 * three amount fields has focus. When suppressTextWatch is set, a callback does nothing except
 * clear the flag, so exactly one change is skipped.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import info.zalmenia.inventory.activity.Offer_edit;

public class FocusTextWatcher implements TextWatcher {
    public final Offer_edit screen;

    public FocusTextWatcher(Offer_edit screen) {
        this.screen = screen;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        int focus;
        Log.d("item_focus=", this.screen.firstItemInput.hasFocus() + ":" + this.screen.secondItemInput.hasFocus() + ":" + this.screen.thirdItemInput.hasFocus() + "#" + this.screen.suppressTextWatch);
        if (!this.screen.suppressTextWatch) {
            if (this.screen.firstAmountInput.hasFocus()) {
                focus = 1;
            } else if (this.screen.secondAmountInput.hasFocus()) {
                focus = 2;
            } else if (this.screen.thirdAmountInput.hasFocus()) {
                focus = 3;
            } else {
                // When no amount field is focused, no recalculation runs and the flag is left
                // unchanged.
                return;
            }
            this.screen.recalculate(focus);
            return;
        }
        this.screen.suppressTextWatch = false;
    }
}
