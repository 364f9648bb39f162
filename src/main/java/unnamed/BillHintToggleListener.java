/*
 * Toggles the bill edit screen's total field on each click: an empty field is filled with its hint
 * text, and any other content is cleared.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import info.zalmenia.inventory.activity.Bill_edit;

public class BillHintToggleListener implements View.OnClickListener {
    public final Bill_edit billEdit;

    public BillHintToggleListener(Bill_edit billEdit) {
        this.billEdit = billEdit;
    }

    @Override
    public void onClick(View v) {
        EditText editText = billEdit.totalField;
        editText.setText(billEdit.totalField.getText().toString().length() == 0 ? editText.getHint().toString() : "");
    }
}
