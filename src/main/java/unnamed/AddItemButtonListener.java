/*
 * Checks the typed item name against the autocomplete list from myDb and, if it is there, closes
 * the dialog and hands the name to Bill_inv.itName_select.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import info.zalmenia.inventory.R;

import info.zalmenia.inventory.activity.Bill_inv;

/**
 * OK of the "add item" dialog: a known item opens the line entry for it.
 */
public class AddItemButtonListener implements View.OnClickListener {
    public final Bill_inv activity;
    public final AutoCompleteTextView itemField;
    public final View view;
    public final AlertDialog dialog;

    public AddItemButtonListener(Bill_inv activity, AutoCompleteTextView itemField, View view, AlertDialog dialog) {
        this.activity = activity;
        this.itemField = itemField;
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String name = itemField.getText().toString().trim();
        // The name is trimmed and must equal a list entry exactly; anything else marks the field
        // with an error and keeps the dialog open.
        if (!activity.myDb.getAutoComplete3().contains(name)) {
            itemField.setError(activity.getString(R.string.item_not_found));
            return;
        }
        // Dismissing first means itName_select runs with the add dialog already gone.
        dialog.dismiss();
        activity.itName_select(name);
    }
}
