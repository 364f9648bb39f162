/*
 * Saves an edited item from BranchList_edit's dialog. It checks three fields, offers to add a
 * group name not yet in item_type, then updates the items row matched by oldName and reloads. Any
 * failed check or a declined prompt leaves the dialog open.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.old.BranchList_edit;

/**
 * Save of the item edit dialog: name, group and opening quantity are required; a new group is
 * added after confirmation; the item found by its old name is updated.
 */
public class EditItemSaveListener implements View.OnClickListener {
    public final BranchList_edit activity;
    public final EditText nameField;
    public final AutoCompleteTextView typeField;
    public final EditText quantityField;
    public final AlertDialog dialog;
    public final String oldName;

    public EditItemSaveListener(BranchList_edit activity, EditText nameField, AutoCompleteTextView typeField, EditText quantityField,
                                AlertDialog dialog, String oldName) {
        this.activity = activity;
        this.nameField = nameField;
        this.typeField = typeField;
        this.quantityField = quantityField;
        this.dialog = dialog;
        this.oldName = oldName;
    }

    @Override
    public void onClick(View v) {
        boolean valid = EditTextValidator.isNotEmpty(nameField);
        // The checks run before the &&, so each empty field is marked, not just the first.
        valid = EditTextValidator.isNotEmpty(typeField) && valid;
        valid = EditTextValidator.isNotEmpty(quantityField) && valid;
        if (!valid) return;
        String type = typeField.getText().toString();
        // The trim test skips the prompt when the type is only spaces.
        if (activity.dbHelper.getItemTypeByName(type).getCount() == 0 && type.trim().length() > 0) {
            // The type is stored in placeholder before confirmAction runs, and the prompt's second
            // message carries it after "#".
            activity.placeholder = type;
            String msg = activity.getString(R.string.validation_add_item_type);
            // A false result returns with the dialog still open and the items row unchanged.
            if (!activity.confirmAction(msg, msg + "#" + type, dialog.getContext())) return;
        }
        // The group id is looked up by name in a subquery. Every comma and minus sign is removed
        // from the quantity, so "-1,250" is stored as "1250". Only the new name is trimmed.
        activity.dbHelper.execSql("update items set name=?, item_type_id=(select b.id from item_type b where b.name=?), o_qty=? where name=?",
                nameField.getText().toString().trim(), type, quantityField.getText().toString().replaceAll(",", "").replaceAll("-", ""), oldName);
        activity.loadData();
        dialog.dismiss();
    }
}
