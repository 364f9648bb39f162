/*
 * Toggles the Bill_edit purchase price field: an empty field is filled with its hint text, while
 * any typed text is cleared to empty.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import info.zalmenia.inventory.activity.Bill_edit;

public class ClearFieldClickListener implements View.OnClickListener {

    public final Bill_edit activity;
    public ClearFieldClickListener(final Bill_edit activity) {
        this.activity=activity;}
    @Override
    public void onClick(View v) {
        EditText field = activity.purchasePriceField;
        field.setText((activity.purchasePriceField.getText().toString().length() == 0) ?
                field.getHint().toString() : "");
    }
}
