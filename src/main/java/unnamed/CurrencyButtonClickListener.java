/*
 * Handles clicks on Customer_Det_List_edit4's currency radio buttons. The button's label is stored
 * as currencyGroupAdd's tag and in itemName, and dirty is set to 1.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

public class CurrencyButtonClickListener implements View.OnClickListener {
    public final Customer_Det_List_edit4 activity;

    public CurrencyButtonClickListener(Customer_Det_List_edit4 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The rows' currency follows the picked button.
        activity.currencyGroupAdd.setTag(((android.widget.RadioButton) v).getText().toString());
        // The cast requires the clicked view to be a RadioButton; any other view throws
        // ClassCastException.
        activity.itemName = ((android.widget.RadioButton) v).getText().toString();
        activity.dirty = 1;
    }
}
