/*
 * Item click handler for a group picker list: it copies the chosen item's text into the group
 * input field and closes the picker dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import info.zalmenia.inventory.activity.Bill_edit;

public class GroupItemClickListener implements AdapterView.OnItemClickListener {

    public final Bill_edit activity;
    public final AutoCompleteTextView groupInput;
    public final Dialog dialog;

    public GroupItemClickListener(Bill_edit activity, AutoCompleteTextView groupInput, Dialog dialog) {
        this.activity = activity;
        this.groupInput = groupInput;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> av, View itemView, int position, long id) {
        // The field receives the item's toString text, so the adapter's items must render as group
        // names.
        groupInput.setText(av.getItemAtPosition(position).toString());
        dialog.dismiss();
    }
}
