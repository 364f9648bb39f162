/*
 * Lets AddItemGroupSelectListener put the picked value into the field, then dismisses the dialog;
 * because dismissing comes after the base call, the dialog stays open if that call throws.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import info.zalmenia.inventory.activity.Bill_edit;

/** A value picked from Bill_edit.showDropDownDialog goes into its field. */
public class DropDownPickListener extends AddItemGroupSelectListener {
    public final Dialog dialog;

    public DropDownPickListener(Bill_edit activity, AutoCompleteTextView view, Dialog dialog) {
        super(activity, view);
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        super.onItemClick(parent, v, position, id);
        dialog.dismiss();
    }
}
