/*
 * When a list row is tapped, takes its ReportRow3 and passes the row's name to fill_item_name on
 * the Bill_inv activity.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import info.zalmenia.inventory.activity.Bill_inv;

public class ItemSelectListener4 implements AdapterView.OnItemClickListener
{
    public final Bill_inv billInv;

    public ItemSelectListener4(Bill_inv billInv)
    {
        this.billInv = billInv;
    }

    @Override
    public void onItemClick(AdapterView<?> l, View v, int position, long id) {
        // The cast needs the adapter to hold ReportRow3 objects; any other type fails with
        // ClassCastException.
        ReportRow3 item = (ReportRow3) l.getItemAtPosition(position);
        billInv.fill_item_name(item.getName());
    }
}
