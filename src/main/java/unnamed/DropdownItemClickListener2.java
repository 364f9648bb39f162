/*
 * Handles a tap on a dropdown row by copying that row's toString text into the
 * AutoCompleteTextView, closing its dropdown list and then dismissing the dialog it was given.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import info.zalmenia.inventory.activity.Info_edit3;

public class DropdownItemClickListener2 implements AdapterView.OnItemClickListener {
    public final Info_edit3 activity;
    public final AutoCompleteTextView input;
    public final Dialog dialog;

    public DropdownItemClickListener2(Info_edit3 activity, AutoCompleteTextView input, Dialog dialog) {
        this.activity = activity;
        this.input = input;
        this.dialog=dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> a, View v, int position, long id) {

        input.setText(a.getItemAtPosition(position).toString());
        input.dismissDropDown();

        // The dialog is dismissed last, so the chosen text is already in the input when the dialog
        // closes.
        dialog.dismiss();

    }

}
