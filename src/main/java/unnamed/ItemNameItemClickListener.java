/*
 * Takes the ReportRow3 at the tapped position and hands only its name to
 * Bill_edit.selectDialogItem; the rest of the row is not passed on.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import info.zalmenia.inventory.activity.Bill_edit;

/** An item picked in the item dialog takes its price, unit and stock hint. */
public class ItemNameItemClickListener implements AdapterView.OnItemClickListener {
    public final Bill_edit activity;

    public ItemNameItemClickListener(Bill_edit activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selectDialogItem(((ReportRow3) parent.getItemAtPosition(position)).getName());
    }
}
