/*
 * Saves Info_edit2's item-edit dialog. It checks that name, type and quantity are filled and asks
 * for confirmation when the item type is not found. It then updates the item row found by its old
 * name, reloads the records and closes the dialog. If any field is empty, nothing is saved and the
 * dialog stays open.
 */
package unnamed;

import android.app.AlertDialog;
import android.database.DatabaseUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Info_edit2;

public class UpdateItemClickListener
implements View.OnClickListener
{
public final Info_edit2 activity;
public final AlertDialog dialog;
public final String itemName;
public final AutoCompleteTextView typeField;
public final EditText nameField;
public final EditText quantityField;

public UpdateItemClickListener(Info_edit2 activity, EditText nameField, AutoCompleteTextView typeField, EditText quantityField, AlertDialog dialog, String name) {
this.activity = activity;
this.nameField = nameField;
this.typeField = typeField;
this.quantityField = quantityField;
this.dialog = dialog;
this.itemName = name;
}

@Override
public void onClick(View view)
{
  // Every field is checked even after one is empty; valid stays true only if all three are
  // non-empty.
  boolean valid = EditTextValidator.isNotEmpty(this.nameField);
  if (!EditTextValidator.isNotEmpty(this.typeField)) {
    valid = false;
  }
  if (!EditTextValidator.isNotEmpty(this.quantityField)) {
    valid = false;
  }
  // Set to 0 below when a confirmation was asked for; 1 means no confirmation is needed.
  int i = 1;
  // An unknown item type has to be confirmed before the item is updated.
  if ((valid) && (this.activity.dao.findByName(this.typeField.getText().toString()).getCount() == 0) && (this.typeField.getText().toString().trim().length() > 0))
  {
    this.activity.defaultText = this.typeField.getText().toString();
    this.activity.showConfirm(this.activity.getString(R.string.validation_add_item_type), this.activity.getString(R.string.validation_add_item_type) + "#" + this.activity.defaultText, this.dialog.getContext());
    i = 0;
  }
  // Returns without saving until Info_edit2 reports the confirmation; a type that already exists
  // skips this wait.
  if ((i == 0) && (!Info_edit2.getConfirmed(this.activity))) {
    return;
  }
  if (valid)
  {
    // Commas and minus signs are removed from the quantity, so "-1,200" is stored as '1200'. The
    // type id is looked up in item_type by name, and the row is matched by itemName, the name
    // before editing, so renaming works.
    String sql = "update items  set name=" + DatabaseUtils.sqlEscapeString(this.nameField.getText().toString().trim()) + ",item_type_id=(select b.id from item_type b where b.name=" + DatabaseUtils.sqlEscapeString(this.typeField.getText().toString()) + "),o_qty=" + DatabaseUtils.sqlEscapeString(this.quantityField.getText().toString().replaceAll(",", "").replaceAll("-", "")) + " where name=" + DatabaseUtils.sqlEscapeString(String.valueOf(this.itemName));
    this.activity.dao.execSql(sql);
    
    // The records are reloaded after the update so they reflect the edited row before the dialog
    // closes.
    this.activity.loadRecords();
    this.dialog.dismiss();
  }
}
}
