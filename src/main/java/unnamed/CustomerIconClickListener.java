/*
 * Click on the icon beside Customer_Det_List_edit4's group field: it opens the activity's
 * name-pick dialog over the given adapter, targeting groupField.
 */
package unnamed;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

/** The arrow next to the group field: the whole list of groups to pick from. */
public class CustomerIconClickListener implements View.OnClickListener {
    public final Customer_Det_List_edit4 activity;
    public final ArrayAdapter<String> adapter;
    public final AutoCompleteTextView groupField;

    public CustomerIconClickListener(Customer_Det_List_edit4 activity, ArrayAdapter<String> adapter, AutoCompleteTextView groupField) {
        this.activity = activity;
        this.adapter = adapter;
        this.groupField = groupField;
    }

    @Override
    public void onClick(View v) {
        // Uses the adapter given at construction, so the picker lists whatever that adapter holds
        // at click time. The third argument is always null.
        activity.showNamePickDialog(adapter, groupField, null);
    }
}
