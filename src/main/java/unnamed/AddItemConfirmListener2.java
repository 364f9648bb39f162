/*
 * Checks the three fields, looks up the group name through the DAO and, when it is new, asks the
 * activity to confirm it through showConfirm; then it inserts the item with a subselect for the
 * group id and a cleaned quantity, reloads the records and closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import info.zalmenia.inventory.R;

import info.zalmenia.inventory.activity.Info_edit2;

/**
 * OK of the add-item dialog: name, group and opening quantity are required; a new group is added
 * after confirmation; then the item is inserted.
 */
public class AddItemConfirmListener2 implements View.OnClickListener {
    public final Info_edit2 activity;
    public final EditText nameField;
    public final AutoCompleteTextView typeField;
    public final EditText quantityField;
    public final AlertDialog dialog;

    public AddItemConfirmListener2(Info_edit2 activity, EditText nameField, AutoCompleteTextView typeField, EditText quantityField, AlertDialog dialog) {
        this.activity = activity;
        this.nameField = nameField;
        this.typeField = typeField;
        this.quantityField = quantityField;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Every check runs before it is combined with valid, so all three fields get their error
        // marks at once rather than stopping at the first empty one.
        boolean valid = EditTextValidator.isNotEmpty(nameField);
        valid = EditTextValidator.isNotEmpty(typeField) && valid;
        valid = EditTextValidator.isNotEmpty(quantityField) && valid;
        if (!valid) return;
        String type = typeField.getText().toString();
        if (activity.dao.findByName(type).getCount() == 0 && type.trim().length() > 0) {
            // defaultText keeps the new group name in the activity while the confirmation is
            // asked.
            activity.defaultText = type;
            String msg = activity.getString(R.string.validation_add_item_type);
            // A false from showConfirm leaves the dialog open with nothing inserted.
            if (!activity.showConfirm(msg, msg + "#" + type, dialog.getContext())) return;
        }
        // Commas and minus signs are removed from the quantity, so "1,250" becomes "1250" and "-5"
        // becomes "5"; the name is trimmed, but the group is matched exactly as typed.
        activity.dao.execSql("insert into items (name, item_type_id, o_qty) values (?, (select b.id from item_type b where b.name=?), ?)",
                nameField.getText().toString().trim(), type, quantityField.getText().toString().replaceAll(",", "").replaceAll("-", ""));
        // The records are reloaded before the dismiss, so the new item is already listed when the
        // dialog closes.
        activity.loadRecords();
        dialog.dismiss();
    }
}
