/*
 * Click listener on Bill_edit's remarks field.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Bill_edit;

/** Selects the remarks so a tap can overwrite them. */
public class RemarksClickListener implements View.OnClickListener {
    public final Bill_edit activity;

    public RemarksClickListener(Bill_edit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Selecting all means the next typed text replaces the old remarks.
        activity.remarksField.selectAll();
    }
}
