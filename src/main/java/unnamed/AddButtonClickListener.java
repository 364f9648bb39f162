/*
 * Validates, checks for duplicates and inserts a name into Info_edit's current table, then reloads
 * the list and closes the dialog; every failed check leaves the dialog open.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AutoCompleteTextView;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Info_edit;

/**
 * OK of Info_edit's add dialog: a new, non-empty name is inserted into the screen's table.
 */
public class AddButtonClickListener implements View.OnClickListener {
    public final Info_edit activity;
    public final AutoCompleteTextView nameInput;
    public final AlertDialog dialog;

    public AddButtonClickListener(Info_edit activity, AutoCompleteTextView nameInput, AlertDialog dialog) {
        this.activity = activity;
        this.nameInput = nameInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (!EditTextValidator.isNotEmpty(nameInput)) return;
        // The name is trimmed before both the duplicate check and the insert, so " abc " and "abc"
        // count as the same name.
        String name = nameInput.getText().toString().trim();
        if (activity.dataStore.countByName(activity.tableName, name) > 0) {
            nameInput.setError(activity.getString(R.string.name_exists));
            return;
        }
        // Only tableName is built into the statement; the name itself is bound as a parameter.
        activity.dataStore.execSql("insert into " + activity.tableName + " (name) values (?)", name);
        // The list is reloaded before the dismiss, so the new name is already shown when the
        // dialog closes.
        activity.loadItems();
        dialog.dismiss();
    }
}
