/*
 * Click handler that opens the activity's currency chooser and logs the currency field before and
 * after the choice together with the selected currency id.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import info.zalmenia.inventory.activity.Bill_edit;

public class CurrencyRefreshClickListener implements android.view.View.OnClickListener {

    public final Bill_edit activity;

    public CurrencyRefreshClickListener(Bill_edit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Captured before chooseCurrency runs, so the log can compare old and new text.
        String oldCurrency = Bill_edit.getCurrencyField(activity).getText().toString();
        activity.chooseCurrency(Bill_edit.getCurrencyList(activity), Bill_edit.getCurrencyField(activity));
        Log.d("curr=", oldCurrency + ":" + Bill_edit.getCurrencyField(activity).getText().toString() + ":" + Bill_edit.getCurrencyId(activity));
    }
}
