/*
 * Handles a pick from the suggestions in Bill_inv's name field. The chosen text goes into the
 * field, contactList is refilled from myDb for that text, and the bill-number hint is redrawn.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import info.zalmenia.inventory.activity.Bill_inv;

/**
 * Branch picked for the count: its stock is read again and the next number shown.
 */
public class NameItemClickListener implements AdapterView.OnItemClickListener {
    public final Bill_inv activity;

    public NameItemClickListener(Bill_inv activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.tv_name_inv.setText(parent.getItemAtPosition(position).toString());
        // setText on an AutoCompleteTextView can trigger filtering again, so the dropdown is
        // closed explicitly afterwards.
        activity.tv_name_inv.dismissDropDown();
        // The query uses the bill id, "0" and the text just set, so the refreshed list matches the
        // picked entry.
        activity.contactList = activity.myDb.getTrItemsFiltered(String.valueOf(Bill_inv.getBillId(activity)), "0",
                activity.tv_name_inv.getText().toString());
        activity.refreshBillNoHint();
        activity.save_state = 1;
    }
}
