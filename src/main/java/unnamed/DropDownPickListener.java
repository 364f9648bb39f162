package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import info.zalmenia.inventory.activity.Bill_edit;

/** A value picked from Bill_edit.showDropDownDialog goes into its field. */
public class DropDownPickListener implements AdapterView.OnItemClickListener {
    public final Bill_edit activity;
    public final AutoCompleteTextView view;
    public final Dialog dialog;

    public DropDownPickListener(Bill_edit activity, AutoCompleteTextView view, Dialog dialog) {
        this.activity = activity;
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        view.setText(parent.getItemAtPosition(position).toString());
        view.dismissDropDown();
        dialog.dismiss();
    }
}
