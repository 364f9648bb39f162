package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import info.zalmenia.inventory.activity.Bill_inv;

/**
 * A pick in the item list dialog goes into the entry dialog's item field.
 */
public class ItemListClickListener implements AdapterView.OnItemClickListener {
    public final Bill_inv activity;
    public final Dialog dialog;

    public ItemListClickListener(Bill_inv activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.fill_item_name(parent.getItemAtPosition(position).toString());
        dialog.dismiss();
    }
}
