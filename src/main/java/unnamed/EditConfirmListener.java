/*
 * Saves the unit conversion row being edited in Unit_item_edit. It checks the unit and value
 * fields and asks to add the unit when no unit of that name exists. It then updates the unit_item
 * row by id, reloads and closes the dialog.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import info.zalmenia.inventory.old.Unit_item_edit;

/**
 * Save of the edit dialog: unit and value are required; the conversion row is updated.
 */
public class EditConfirmListener implements View.OnClickListener {
    public final Unit_item_edit activity;
    public final AutoCompleteTextView itemInput;
    public final AutoCompleteTextView unitInput;
    public final EditText valueInput;
    public final String rowId;
    public final AlertDialog dialog;

    public EditConfirmListener(Unit_item_edit activity, AutoCompleteTextView itemInput, AutoCompleteTextView unitInput,
                               EditText valueInput, String rowId, AlertDialog dialog) {
        this.activity = activity;
        this.itemInput = itemInput;
        this.unitInput = unitInput;
        this.valueInput = valueInput;
        this.rowId = rowId;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Both checks run before the test, so both fields get marked. The item field is held but
        // is not checked here.
        boolean unitOk = EditTextValidator.isNotEmpty(unitInput);
        boolean valueOk = EditTextValidator.isNotEmpty(valueInput);
        if (!unitOk || !valueOk) return;
        // An unknown unit name prompts through confirmDialog, with the name appended after "#". A
        // false result leaves the dialog open and nothing saved.
        if (activity.helper.getUnitByName(unitInput.getText().toString()).getCount() == 0) {
            activity.query = unitInput.getText().toString();
            if (!activity.confirmDialog(activity.getString(info.zalmenia.inventory.R.string.add_unit),
                    activity.getString(info.zalmenia.inventory.R.string.add_unit) + "#" + activity.query, dialog.getContext())) return;
        }
        // The unit id comes from a subquery on the name, and every comma is stripped from the
        // value, so "1,000" is stored as "1000". rowId must parse as an integer, otherwise
        // parseInt throws.
        activity.helper.execSql("update unit_item set unit_id=(select id from units where name=?), u_val=? where id=?",
                unitInput.getText().toString(), valueInput.getText().toString().replace(",", ""), Integer.parseInt(rowId));
        activity.loadItems();
        dialog.dismiss();
    }
}
