/*
 * Takes the tapped CustomerRecord from the adapter, saves its position in Invs3.scrollTarget, then
 * calls openBillEdit with the record's id and status.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import info.zalmenia.inventory.activity.Invs3;

/**
 * A tap on a count row opens it in Bill_inv.
 */
public class ItemClickListener4 implements AdapterView.OnItemClickListener {
    public final Invs3 activity;

    public ItemClickListener4(Invs3 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CustomerRecord item = (CustomerRecord) parent.getItemAtPosition(position);
        // Static, so the value is shared by every Invs3 instance.
        Invs3.scrollTarget = position;
        activity.openBillEdit(item.getId(), item.getStatus());
    }
}
