/*
 * Saves edits to the selected customer from a dialog. Phone and group must be filled, and an
 * unknown group name opens a confirm dialog; the save waits until the activity reports the group
 * as confirmed. It then refuses a name that another customer already uses, updates the row by
 * customerId and mirrors the name and phone on the activity. Finally it sends a message chosen by
 * messageMode and closes the dialog.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Customer_Det_List_edit;

public class CustomerSaveClickListener7 implements View.OnClickListener {
   public final Customer_Det_List_edit activity;
   public final EditText phoneInput;
   public final AutoCompleteTextView groupInput;
   public final EditText nameInput;
   public final AlertDialog dialog;

   public CustomerSaveClickListener7(Customer_Det_List_edit customer_Det_List_edit, EditText gsminput, AutoCompleteTextView g_name, EditText name, AlertDialog editdialog) {
      this.activity = customer_Det_List_edit;
      this.phoneInput = gsminput;
      this.groupInput = g_name;
      this.nameInput = name;
      this.dialog = editdialog;
   }

   @Override
   public void onClick(View arg0) {
      // buttonClick first holds the phone check, then is reused as the flag for "no confirmation
      // requested".
      boolean buttonClick = EditTextValidator.isNotEmpty(this.phoneInput);
      boolean allInputAreOk = EditTextValidator.isNotEmpty(this.groupInput) && buttonClick;
      buttonClick = true;
      // A confirmation is requested only when both inputs pass, no group row matches the typed
      // name, and the name is not blank after trimming.
      if (allInputAreOk && this.activity.helper.getGroupByName(this.groupInput.getText().toString()).getCount() == 0 && this.groupInput.getText().toString().trim().length() > 0) {
         buttonClick = false;
         // The group name awaiting confirmation is kept on the activity.
         this.activity.newGroupName = this.groupInput.getText().toString();
         this.activity.showConfirmDialog(this.activity.getString(R.string.validation_add_group), this.activity.getString(R.string.validation_add_group) + "#" + this.activity.newGroupName, this.activity);
      }

      // A pending new group must be confirmed before the customer is saved
      if (!buttonClick && !Customer_Det_List_edit.isGroupConfirmed(this.activity)) {
         return;
      }

      if (allInputAreOk) {
         // Without a selected customerId nothing is updated or sent, but the dialog still closes.
         if (this.activity.customerId != null) {
            // A rename to another customer's name is refused; names are unique.
            android.database.Cursor same = this.activity.helper.queryCustomerByName(this.nameInput.getText().toString().trim());
            // Only the first matching row is checked, and its first column is compared with
            // customerId. While editing id 7, a match on id 7 is allowed (the name is unchanged),
            // but a match on id 9 is refused.
            if (same.moveToFirst() && !same.getString(0).equals(this.activity.customerId)) {
               // The dialog stays open with the error shown on the name field.
               this.nameInput.setError(this.activity.getString(R.string.exist));
               return;
            }
            // Single quotes are doubled so the typed text stays inside the SQL literals; g_id is
            // looked up from the group row with the typed name. The row is the selected customer,
            // whose name may have been edited here.
            this.activity.helper.execSql(
                    "update customers set name='"
                            + this.nameInput.getText().toString().trim().replace("'", "''")
                            + "',gsm='"
                            + this.phoneInput.getText()
                            .toString().replace("'", "''")
                            + "',g_id=(select b.id from groups b where b.name='"
                            + this.groupInput.getText().toString().replace("'", "''")
                            + "') where id=?", this.activity.customerId
            );
            // The activity's shown name and stored phone are updated only after the row update.
            this.activity.selectedName.setText(this.nameInput.getText().toString().trim());
            this.activity.customerPhone = this.phoneInput.getText().toString();
            // messageMode selects the message: 1 calls notifyCustomer, 2 sends an account message
            // built from accountInfo, 3 sends a balance message by SMS, 4 sends it through
            // sendAltMessage, and any other value sends the sms_header string followed by smsBody.
            if (this.activity.messageMode == 1) {
               this.activity.helper.notifyCustomer(this.phoneInput.getText().toString());
            } else if (this.activity.messageMode == 2) {
               DatabaseHelper helper = this.activity.helper;
               String phone = this.phoneInput.getText().toString();
               helper.sendSms(
                       phone, this.activity.helper.buildAccountMessage(this.activity.accountInfo, this.activity.customerId, this.activity.parseAmount(this.activity.summary.total))
               );
            } else if (this.activity.messageMode == 3) {
               DatabaseHelper helper = this.activity.helper;
               String phone = this.phoneInput.getText().toString();
               helper.sendSms(
                       phone,
                       this.activity
                               .helper
                               .buildBalanceMessage(
                                       Customer_Det_List_edit.getSelectedItem(this.activity),
                                       this.activity.customerId,
                                       this.activity.parseAmount(this.activity.summary.total)
                               )
               );
            } else if (this.activity.messageMode == 4) {
               this.activity
                       .helper
                       .sendAltMessage(
                               this.phoneInput.getText().toString(),
                               this.activity
                                       .helper
                                       .buildBalanceMessage(
                                               Customer_Det_List_edit.getSelectedItem(this.activity),
                                               this.activity.customerId,
                                               this.activity.parseAmount(this.activity.summary.total)
                                       )
                       );
            } else {
               DatabaseHelper helper = this.activity.helper;
               String phone = this.phoneInput.getText().toString();
               String message = this.activity.getString(R.string.sms_header) + this.activity.smsBody;
               helper.sendSms(phone, message);
            }
         }

         // This is reached only when both inputs were filled; otherwise the dialog stays open.
         this.dialog.dismiss();
      }
   }
}
