/*
 * Toggles the activity's amount field on each click between empty and its hint text.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Offer_edit;

public class ClearTextClickListener implements View.OnClickListener {
    public final Offer_edit activity;

    public ClearTextClickListener(Offer_edit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // An empty field is filled with the hint and any non-empty text is cleared, so repeated
        // clicks alternate.
        activity.amountFieldCopy.setText(
                (activity.amountFieldCopy.getText().toString().length() == 0)
                        ? activity.amountFieldCopy.getHint().toString()
                        : "");
    }
}
