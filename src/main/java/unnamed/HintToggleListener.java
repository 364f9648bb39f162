/*
 * Click handler that toggles the item total field: when it is empty it is filled with its hint
 * text, and any text already in it is cleared.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import info.zalmenia.inventory.activity.Bill_adj;

public class HintToggleListener implements View.OnClickListener {
    public final Bill_adj activity;

    public HintToggleListener(Bill_adj activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EditText field = activity.itemTotalField;
        // The empty branch calls toString on getHint, so it needs the field to have a hint set.
        field.setText(
                activity.itemTotalField.getText().toString().length() == 0 ?
                        activity.itemTotalField.getHint().toString() : ""
        );
    }
}
