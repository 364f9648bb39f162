/*
 * Click handler that calls the activity's u_currency_btn only when the clicked view has id
 * img_u_currency; clicks from any other view do nothing.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Bill_edit;

public class CurrencyClickListener implements View.OnClickListener {
    public final Bill_edit activity;

    public CurrencyClickListener(Bill_edit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_u_currency) {
            activity.u_currency_btn(v);
        }
    }
}
