/*
 * Handles picking an entry from the autocomplete list. It fills the field with the picked text,
 * closes the dropdown and moves focus to the next field. For the item-name field it also shows the
 * unit found for that name, then dismisses the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.old.Unit_item_edit;

public class UnitItemClickListener implements AdapterView.OnItemClickListener {
    public final Unit_item_edit activity;
    public final AutoCompleteTextView nameInput;
    public final TextView nextField;
    public final TextView resultField;
    public final Dialog dialog;

    public UnitItemClickListener(Unit_item_edit activity, AutoCompleteTextView nameInput,
                                 TextView nextField, TextView resultField, Dialog dialog) {
        this.activity = activity;
        this.nameInput = nameInput;
        this.nextField = nextField;
        this.resultField = resultField;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        nameInput.setText(parent.getItemAtPosition(position).toString());
        nameInput.dismissDropDown();
        nextField.requestFocus();
        // The helper is opened before the lookup below uses it.
        activity.helper.open(activity);

        // Only the item-name field triggers a unit lookup, and it queries with the text just set
        // from the picked entry.
        if (nameInput.getId() == R.id.item_name) {
            resultField.setText(activity.helper.findUnitByItemName(nameInput.getText().toString()));
        }
        dialog.dismiss();
    }
}
