/*
 * Copies the text of the picked popup row into the target view of Bill_inv_check and closes the
 * popup dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import info.zalmenia.inventory.activity.Bill_inv_check;

/**
 * A pick in the popup list goes into its target field and closes the popup.
 */
public class PopupItemClickListener implements AdapterView.OnItemClickListener {
    public final Bill_inv_check activity;
    public final TextView target;
    public final Dialog dialog;

    public PopupItemClickListener(Bill_inv_check activity, TextView target, Dialog dialog) {
        this.activity = activity;
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Uses toString of the adapter item, so the picked item must not be null.
        target.setText(parent.getItemAtPosition(position).toString());
        dialog.dismiss();
    }
}
