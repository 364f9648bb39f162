package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import info.zalmenia.inventory.activity.Customer_Det_List_edit;

/**
 * Item-click handler for a picker dialog tied to a TextView: clicks take effect only when that
 * view is the activity's pickerField, and the dialog is dismissed in every case.
 */
public class CustomerDetListEditItemClickListener implements AdapterView.OnItemClickListener {

    public final Customer_Det_List_edit activity;
    public final TextView textView;
    public final ArrayAdapter adapter;
    public final Dialog dialog;

    public CustomerDetListEditItemClickListener(Customer_Det_List_edit activity, TextView v, ArrayAdapter adapter, Dialog dialog) {
        this.activity = activity;
        this.textView = v;
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View popup_view,
                            int position, long id) {

        // Views are matched by id, not by identity.
        if (textView.getId() == activity.pickerField.getId()) {
            // The last entry of the list opens the entry dialog instead of being selected
            if (position == adapter.getCount() - 1) {

                // With five entries, position 4 opens the entry dialog with id "0", empty strings,
                // records from queryRecords("0") and the value for key "121"; positions 0 to 3 set
                // the text.
                activity.openEntryDialog("0", "", "", activity.utils.queryRecords("0"), "", activity.utils.lookupValue("121"));

            } else {

                textView.setText(parent.getItemAtPosition(position).toString());

            }
        }

        dialog.dismiss();
    }
}
