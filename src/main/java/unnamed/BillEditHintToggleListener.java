/*
 * Click handler that toggles the activity's price field between empty and its hint text. An empty
 * field is filled with the hint, and any other content is cleared.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import info.zalmenia.inventory.activity.Bill_edit;

public class BillEditHintToggleListener implements View.OnClickListener {
    public final Bill_edit billEdit;

    public BillEditHintToggleListener(Bill_edit billEdit) {
        this.billEdit = billEdit;
    }

    @Override
    public void onClick(final View view) {

        if ((billEdit.priceField.getText().toString()).length() == 0) {
            // Precondition: the price field needs a hint, because a null hint makes toString()
            // throw here.
            billEdit.priceField.setText(billEdit.priceField.getHint().toString());
        } else {
            billEdit.priceField.setText("");
        }
    }
}
