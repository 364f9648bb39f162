/*
 * Click listener that, on any click, asks the Bill_edit activity to show a drop-down dialog built
 * from the stored adapter for the stored AutoCompleteTextView; all three references are fixed at
 * construction.
 */
package unnamed;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import info.zalmenia.inventory.activity.Bill_edit;

public class AdapterDropDownClickListener implements View.OnClickListener
{
    public final AutoCompleteTextView actv;
    public final ArrayAdapter adapter;
    public final Bill_edit billEdit;

    public AdapterDropDownClickListener(Bill_edit billEdit,ArrayAdapter adapter, AutoCompleteTextView actv)
    {
        this.billEdit = billEdit;
        this.actv = actv;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is ignored, so every click passes the same adapter and field pair.
        billEdit.showDropDownDialog(adapter,actv);
    }
}
