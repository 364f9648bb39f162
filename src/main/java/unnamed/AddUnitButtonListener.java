/*
 * Validates the add-unit dialog's two fields, checks the trimmed name against stored units through
 * unitDao, and on success inserts the unit, reloads UnitList_edit's list and dismisses the dialog;
 * any failure returns early and leaves the dialog open.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.old.UnitList_edit;

/**
 * Save of the add-unit dialog: code and name are required and the name must be new; then the
 * unit is inserted, the list reloads and the dialog closes.
 */
public class AddUnitButtonListener implements View.OnClickListener {
    public final UnitList_edit activity;
    public final AutoCompleteTextView codeInput;
    public final EditText nameInput;
    public final AlertDialog dialog;

    public AddUnitButtonListener(UnitList_edit activity, AutoCompleteTextView codeInput, EditText nameInput, AlertDialog dialog) {
        this.activity = activity;
        this.codeInput = codeInput;
        this.nameInput = nameInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Both checks run before either result is tested, so an empty code and an empty name are
        // flagged together instead of one per tap.
        boolean codeOk = EditTextValidator.isNotEmpty(codeInput);
        boolean nameOk = EditTextValidator.isNotEmpty(nameInput);
        if (!codeOk || !nameOk) return;
        String name = nameInput.getText().toString().trim();
        // Only the name is checked for duplicates; a repeated code is inserted as is.
        if (activity.unitDao.getUnitByName(name).getCount() > 0) {
            nameInput.setError(activity.getString(R.string.unit_exists));
            return;
        }
        // Values are bound as arguments rather than spliced into the SQL, and the code is trimmed
        // the same way as the name.
        activity.unitDao.execSql("insert into units (name, code) values (?, ?)", name, codeInput.getText().toString().trim());
        activity.loadUnits();
        dialog.dismiss();
    }
}
