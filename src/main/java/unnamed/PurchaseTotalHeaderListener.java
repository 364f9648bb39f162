/*
 * Click listener that toggles the purchase total field between empty and its hint text.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import info.zalmenia.inventory.activity.Bill_edit;

/** An empty purchase total takes its hint; any other content is cleared. */
public class PurchaseTotalHeaderListener implements View.OnClickListener {
    public final Bill_edit activity;

    public PurchaseTotalHeaderListener(Bill_edit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        EditText field = activity.purchaseTotalField;
        // For example, an empty field whose hint is "120" becomes "120", and "95" becomes empty.
        // The hint must be set, or toString on a null hint throws.
        field.setText(field.getText().toString().length() == 0 ? field.getHint().toString() : "");
    }
}
