/*
 * Saves the customer-edit dialog in Bill_edit. It checks that phone and group are filled and asks
 * for confirmation when the group name is not found. It then updates the customers row and sends a
 * message to the phone, built either from one record or from the whole bill. The dialog closes
 * whenever both fields are filled and the confirm step does not return early.
 */
package unnamed;

import android.database.DatabaseUtils;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Bill_edit;

public class CustomerSaveClickListener8
  implements View.OnClickListener
{
  public final Bill_edit activity;
  public final EditText phoneField;
  public final AutoCompleteTextView groupField;
  public final EditText nameField;
  public final AlertDialog dialog;

  public CustomerSaveClickListener8(Bill_edit activity, EditText phoneField, AutoCompleteTextView groupField, EditText nameField, AlertDialog dialog) {
    this.activity = activity;
    this.phoneField = phoneField;
    this.groupField = groupField;
    this.nameField = nameField;
    this.dialog = dialog;
  }
  
  @Override
  public void onClick(View view)
  {
    // Both fields are checked even when the first is empty; valid ends true only if both are
    // non-empty.
    boolean valid = EditTextValidator.isNotEmpty(this.phoneField);
    if (!EditTextValidator.isNotEmpty(this.groupField)) {
      valid = false;
    }
    // Set to 0 below when a confirmation was asked for; 1 means no confirmation is needed.
    int i = 1;
    // An unknown group has to be confirmed before the customer is saved.
    if ((valid) && (this.activity.db.findByName(this.groupField.getText().toString()).getCount() == 0) && (this.groupField.getText().toString().trim().length() > 0))
    {
      // The typed group is kept on the activity and also appended after a '#' to the confirm
      // message.
      this.activity.newGroupName = this.groupField.getText().toString();
      this.activity.showConfirm(this.activity.getString(R.string.validation_add_group), this.activity.getString(R.string.validation_add_group) + "#" + this.activity.newGroupName, this.activity);
      i = 0;
    }
    // Returns with the dialog still open until Bill_edit reports the confirmation; a group that
    // already exists skips this wait.
    if ((i == 0) && (!Bill_edit.getConfirmed(this.activity))) {
      return;
    }
    if (valid)
    {
      // With no current customer name nothing is written or sent, but the dialog still closes
      // below.
      if (this.activity.customerName != null)
      {
        // The customer row is matched by the typed name, and g_id is looked up from groups by the
        // typed group name. Every value is quoted with sqlEscapeString.
        this.activity.db.execSql("update customers set name=" + DatabaseUtils.sqlEscapeString(this.nameField.getText().toString().trim()) + ",gsm=" + DatabaseUtils.sqlEscapeString(this.phoneField.getText().toString()) + ",g_id=(select b.id from groups b where b.name=" + DatabaseUtils.sqlEscapeString(this.groupField.getText().toString()) + ") where id=(select b.id from customers b where b.name=" + DatabaseUtils.sqlEscapeString(this.nameField.getText().toString()) + ")");
        this.activity.customerPhone = this.phoneField.getText().toString();
        // For bill type 2 with the option box unchecked, the message comes from the single record
        // for this customer and reference. Otherwise it comes from the whole bill, with total,
        // paid amount, details and note.
        if ((this.activity.billType == 2) && (!Bill_edit.getOptionCheckBox(this.activity).isChecked()))
        {
          Item item = this.activity.db.getRecord(this.activity.customerName, this.activity.referenceField.getText().toString());
          // Commas are stripped before parsing, so "1,250.50" becomes 1250.50. Text that still is
          // not a number makes parseDouble throw here.
          this.activity.db.sendMessage(this.activity.customerPhone, this.activity.db.buildMessage(item, this.activity.customerName, Double.parseDouble(item.getAmount().replaceAll(",", ""))));
        }
        else
        {
          this.activity.db.sendMessage(this.activity.customerPhone, this.activity.db.buildMessage(this.activity.billData, this.activity.customerName + "#" + this.activity.referenceField.getText().toString(), Double.parseDouble(Bill_edit.getTotalView(this.activity).getText().toString().replaceAll(",", "")), Double.parseDouble(Bill_edit.getPaidView(this.activity).getText().toString().replaceAll(",", "")), Bill_edit.getBillDetails(this.activity), Bill_edit.getNoteView(this.activity).getText().toString()));
        }
      }
      this.dialog.dismiss();
    }
  }
}
