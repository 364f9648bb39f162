/*
 * Saves edits to an item from a dialog. It checks that name, type, price and cost are filled, and
 * asks for confirmation before a type or unit name that is not in the database is used. It then
 * builds one SQL update of the items row that matches the name the item had when the dialog
 * opened. After saving, it refreshes the list, closes the activity when backEditMode is nonzero,
 * and dismisses the dialog. The confirm dialogs store the new name in the activity's pendingText,
 * and their answer flags are checked right after each dialog is shown.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Bill_edit;
import info.zalmenia.inventory.activity.Info_edit3;

public class ItemSaveListener implements View.OnClickListener {
    public final Info_edit3 activity;
    public final EditText nameEdit;
    public final AutoCompleteTextView typeEdit;
    public final EditText priceEdit;
    public final EditText costEdit;
    public final AlertDialog dialog;
    public final AutoCompleteTextView unitEdit;
    public final EditText remarksEdit;
    /**
     * This is the name before editing; the WHERE clause uses it, so an item that is renamed still
     * finds its own row.
     */
    public final String originalName;

    public ItemSaveListener(Info_edit3 activity, EditText nameEdit, AutoCompleteTextView typeEdit, EditText priceEdit, EditText costEdit, AlertDialog dialog, AutoCompleteTextView unitEdit, EditText remarksEdit, String currentName) {
        this.activity = activity;
        this.nameEdit = nameEdit;
        this.typeEdit = typeEdit;
        this.priceEdit = priceEdit;
        this.costEdit = costEdit;
        this.dialog = dialog;
        this.unitEdit = unitEdit;
        this.remarksEdit = remarksEdit;
        this.originalName = currentName;
    }

    // Doubles single quotes so the value stays inside its SQL string literal.
    private static String escapeSql(String value) {
        return value.replace("'", "''");
    }

    @Override
    public void onClick(View view) {
        // Every field is validated rather than stopping at the first empty one, and valid ends
        // true only if all four fields are non-empty.
        boolean valid = EditTextValidator.isNotEmpty(nameEdit);
        boolean valid3 = EditTextValidator.isNotEmpty(typeEdit);
        if (!valid3) {
            valid = false;
        }
        if (!EditTextValidator.isNotEmpty(priceEdit)) {
            valid = false;
        }
        if (!EditTextValidator.isNotEmpty(costEdit)) {
            valid = false;
        }
        boolean typeKnown = true;
        // A type lookup that returns zero rows for a non-blank value means a new type; this check
        // runs only when validation passed.
        if (valid && activity.helper.getItemTypeByName(typeEdit.getText().toString()).getCount() == 0 && typeEdit.getText().toString().trim().length() > 0) {
            activity.pendingText = typeEdit.getText().toString();
            typeKnown = false;
            activity.showConfirmDialog(activity.getString(R.string.validation_add_item_type), activity.getString(R.string.validation_add_item_type) + "#" + activity.pendingText, dialog.getContext());
        }
        // a new item type or unit has to be confirmed before saving
        if (!typeKnown && !Info_edit3.isConfirmYes(activity)) {
            return;
        }
        boolean unitKnown = true;
        // Unlike the type check, the unit check runs even when validation failed, and an empty
        // unit skips the prompt.
        if (activity.helper.getUnitByName(unitEdit.getText().toString()).getCount() == 0 && unitEdit.getText().toString().trim().length() > 0) {
            activity.pendingText = unitEdit.getText().toString();
            unitKnown = false;
            activity.showConfirmDialogAlt(activity.getString(R.string.add_unit), activity.getString(R.string.add_unit) + "#" + activity.pendingText, dialog.getContext());
        }
        if (!unitKnown && !Info_edit3.isConfirmNo(activity)) {
            return;
        }
        if (valid) {
            StringBuilder sb = new StringBuilder();
            sb.append("update items " +
                    " set name='").append(escapeSql(nameEdit.getText().toString().trim()));
            // The type id comes from a subquery on item_type by name; a name with no match yields
            // SQL null.
            sb.append("',item_type_id=(select b.id from item_type b where b.name='").append(escapeSql(typeEdit.getText().toString())).append("')");
            // Commas and minus signs are removed, so "1,250" is stored as "1250" and "-5" as "5".
            sb.append(",o_qty='").append(escapeSql(priceEdit.getText().toString().replaceAll(",", "").replaceAll("-", "")));
            sb.append("',o_cost='").append(escapeSql(costEdit.getText().toString().replaceAll(",", "").replaceAll("-", "")));
            sb.append("',o_date='").append(activity.transactionDate.getText().toString());
            // An end date that still shows the placeholder string is written as SQL null;
            // otherwise it is quoted.
            sb.append("',e_date=").append(activity.endDate.getText().toString().equals(activity.getString(R.string.end_date)) ? "null" : ("'" + activity.endDate.getText().toString() + "'"));
            // With no tag on the attached image view, pic becomes null; otherwise the tag's text
            // is quoted.
            sb.append(",pic=").append(activity.attachImage.getTag() == null ? "null" : ("'" + activity.attachImage.getTag().toString() + "'"));
            sb.append(",remarks='").append(escapeSql(remarksEdit.getText().toString()));
            // ifnull turns an unknown unit into id 0 instead of null.
            sb.append("',unit_id=ifnull((select b.id from units b where b.name='").append(escapeSql(unitEdit.getText().toString())).append("'),0)");
            sb.append(" where name='").append(escapeSql(originalName)).append("'");
            activity.helper.execSql(sb.toString());
            activity.refreshList();
            // A nonzero backEditMode marks the Bill_edit data as changed and finishes the
            // activity, and the dialog is dismissed in both cases.
            if (activity.backEditMode != 0) {
                Bill_edit.dataChanged = true;
                activity.finish();
            }
            dialog.dismiss();
        }
    }
}
