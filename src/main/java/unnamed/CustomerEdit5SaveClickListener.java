/*
 * Handles the save button of a customer edit dialog. It checks that the phone and group inputs are
 * filled, and if no group row has the typed name it asks for confirmation to add it, keeping that
 * name in the activity's spareText4. The save goes past that point only when the activity reports
 * the group as confirmed. It then updates the customer row, sends a balance SMS to the typed phone
 * number and closes the dialog.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Customer_Det_List_edit5;

public class CustomerEdit5SaveClickListener implements View.OnClickListener {
   public final Customer_Det_List_edit5 activity;
   public final EditText phoneInput;
   public final AutoCompleteTextView groupInput;
   public final EditText nameInput;
   public final AlertDialog dialog;

   public CustomerEdit5SaveClickListener(
           Customer_Det_List_edit5 activity,
           EditText gsminput,
           AutoCompleteTextView g_name,
           EditText name,
           AlertDialog dialog
   ) {
      this.activity = activity;
      this.phoneInput = gsminput;
      this.groupInput = g_name;
      this.nameInput = name;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View arg0) {
      // Phone and group must both be non-empty; the name input is not checked here.
      boolean allInputEntry = EditTextValidator.isNotEmpty(this.phoneInput);
      if (!EditTextValidator.isNotEmpty(this.groupInput)) {
         allInputEntry = false;
      }
      boolean buttonClick = true;
      // A confirmation is requested only when both inputs pass, no group row matches the typed
      // name, and the name is not blank after trimming.
      if (allInputEntry && this.activity.helper.getGroupByName(this.groupInput.getText().toString()).getCount() == 0 && this.groupInput.getText().toString().trim().length() > 0) {
         this.activity.spareText4 = this.groupInput.getText().toString();
         // The dialog message is the add-group string, a '#', and the typed group name.
         this.activity.showConfirmDialog(this.activity.getString(R.string.validation_add_group), this.activity.getString(R.string.validation_add_group) + "#" + this.activity.spareText4, this.activity);
         // A false value here records that a confirmation was requested.
         buttonClick = false;
      }

      // A pending new group must be confirmed before the customer is saved
      if (!buttonClick && !Customer_Det_List_edit5.isGroupConfirmed(this.activity)) {
         return;
      }

      if (allInputEntry) {
         // Without a pending customer id no row is updated and no SMS is sent, but the dialog
         // still closes.
         if (this.activity.pendingCusId != null) {
            this.activity
                    .helper
                    .execSql(
                            "update customers set name='"
                                    + this.nameInput.getText().toString().trim().replace("'", "''")
                                    + "',gsm='"
                                    + this.phoneInput.getText()
                                    .toString().replace("'", "''")
                                    + "',g_id=(select b.id from groups b where b.name='"
                                    + this.groupInput.getText().toString().replace("'", "''")
                                    + "') where id=(select b.id from customers b where b.name='"
                                    + this.nameInput.getText().toString().replace("'", "''")
                                    + "')"
                    );
            // pendingPdfPath holds the typed phone number, which the SMS below is sent to.
            this.activity.pendingPdfPath = this.phoneInput.getText().toString();
            Item item = this.activity
                    .helper
                    .getCustomerItem(this.activity.pendingCusId, this.activity.currencyView.getText().toString());
            DatabaseHelper helper = this.activity.helper;
            // The item's amount is a formatted string, so commas are stripped before parsing; for
            // example "1,250.50" parses to 1250.5.
            helper.sendSms(this.activity.pendingPdfPath, helper.buildBalanceMessage(item, this.activity.pendingCusId, Double.parseDouble(item.getAmount().replaceAll(",", ""))));
         }

         // This is reached only when both inputs were filled; otherwise the dialog stays open.
         this.dialog.dismiss();
      }
   }
}
