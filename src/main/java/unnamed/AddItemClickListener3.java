/*
 * Click handler for the add-item dialog that checks the name, type and quantity fields and then
 * inserts an item row. If the typed item type is not yet known to dbHelper, it asks the activity
 * to confirm and inserts nothing on that click. Otherwise it runs the insert, reloads the
 * activity's data and closes the dialog. The activity's confirmation state decides whether a later
 * click may insert for a new type.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.old.BranchList_edit;

public class AddItemClickListener3 implements View.OnClickListener {
    public void onClick(View paramView) {
        // bool1 ends true only when all three fields pass EditTextValidator.isNotEmpty. i stays 1
        // unless a confirmation prompt is raised below.
        boolean bool1 = false;
        int i = 1;
        if (EditTextValidator.isNotEmpty(this.nameField)) bool1 = true;
        if (!EditTextValidator.isNotEmpty(this.typeField)) bool1 = false;
        if (!EditTextValidator.isNotEmpty(this.quantityField)) bool1 = false;
        if (bool1) {
            if (this.activity.dbHelper.getItemTypeByName(this.typeField.getText().toString()).
                    getCount() == 0) {
                // A type that trims to nothing raises no prompt, so i stays 1 and the insert still
                // runs.
                if (this.typeField.getText().toString().trim().length() > 0) {
                    // The typed type is kept in the activity's placeholder field and is also
                    // passed to confirmAction as the second argument, after a '#'.
                    this.activity.placeholder = this.typeField.getText().toString();
                    BranchList_edit localItems = this.activity;
                    String msg = this.activity.getString(R.string.validation_add_item_type);
                    msg = this.activity.getString(R.string.validation_add_item_type);
                    localItems.confirmAction(msg, msg + "#" + this.activity.placeholder,
                            this.dialog.getContext());
                    i = 0;
                }
            }
        }
        // A new item type needs confirmation before the item is inserted
        if (((i != 0) || (BranchList_edit.isConfirmed(this.activity))) &&
                (bool1)) {
            // Single quotes are doubled so the values stay inside their SQL literals
            String sql = "insert into items (name,item_type_id,o_qty) values('" +
                    this.nameField.getText().toString().trim().replace("'", "''") +
                    "',(select b.id from item_type b" + " where b.name='" +
                    this.typeField.getText().toString().replace("'", "''") + "'),'" +
                    this.quantityField.getText().toString().
                            replaceAll(",", "").replaceAll("-", "").replace("'", "''") + "' )";
            // item_type_id comes from a subquery on the type name, so it is null when no type has
            // that exact name. The type text is not trimmed here, unlike the name. Commas and
            // hyphens are stripped from the quantity, so '-1,250' is stored as '1250'.
            this.activity.dbHelper.execSql(sql);
            // The activity's data is reloaded before the dialog closes, so the new row shows at
            // once.
            this.activity.loadData();
            this.dialog.dismiss();
        }
    }
    /**
     * The dialog and the three fields read by onClick. The dialog is dismissed only after an
     * insert runs.
     */
    public final AlertDialog dialog;
    public final EditText nameField;
    public final EditText quantityField;
    public final AutoCompleteTextView typeField;
	public final BranchList_edit activity;

	public AddItemClickListener3(final BranchList_edit loadData, final EditText nameText,
								 final AutoCompleteTextView type,
								 final EditText quantityText, final AlertDialog dialog) {
		this.activity = loadData;
		this.nameField = nameText;
		this.typeField = type;
		this.quantityField = quantityText;
		this.dialog = dialog;
	}

}
