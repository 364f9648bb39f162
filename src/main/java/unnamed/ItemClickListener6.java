/*
 * Copies the tapped row's values into Customer_Det_List_edit4 fields, then opens its row dialog
 * with false.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

public class ItemClickListener6 implements AdapterView.OnItemClickListener {
    public final Customer_Det_List_edit4 activity;

    public ItemClickListener6(Customer_Det_List_edit4 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A tap on a row of the document opens it in the row dialog for editing. Row values by
        // position: name, attachment, remarks, debit, credit, no_, currency, date.
        BillItem item = activity.transactionAdapter.getItem(position);
        // fields[0] is skipped and positions 1 to 8 carry the values; the item comes from
        // transactionAdapter by position, not from parent.
        activity.fromName = item.fields[1];
        // A null attachment becomes "", so attachPath is never null; the other values are copied
        // as they are, nulls included.
        activity.attachPath = item.fields[2] == null ? "" : item.fields[2];
        activity.remarksText = item.fields[3];
        activity.fromAmount = item.fields[4];
        activity.toAmount = item.fields[5];
        activity.customerNo = item.fields[6];
        activity.itemName = item.fields[7];
        activity.dateText = item.fields[8];
        // Runs last, after every field above is set.
        activity.showItemDialog(false);
    }
}
