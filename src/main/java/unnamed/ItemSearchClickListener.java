/*
 * Item-click handler for Bill_inv's search suggestions that passes the chosen row's name to
 * itName_select.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import info.zalmenia.inventory.activity.Bill_inv;

/**
 * An item picked in the search field of the count opens its entry dialog.
 */
public class ItemSearchClickListener implements AdapterView.OnItemClickListener {
    public final Bill_inv activity;

    public ItemSearchClickListener(Bill_inv activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The suggestion adapter must supply ReportRow3 items, or the cast throws.
        ReportRow3 row = (ReportRow3) parent.getItemAtPosition(position);
        activity.itName_select(row.getName());
    }
}
