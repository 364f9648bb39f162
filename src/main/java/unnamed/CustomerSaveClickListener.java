/*
 * Handles the save button of the customer dialog. It checks that the name, group and account
 * fields are filled in, that the account exists, and that the group exists or the user has
 * confirmed adding it. It then inserts a new customer when type is "0", or otherwise updates the
 * current one. After a write it sends an empty message to the handler and dismisses the dialog.
 */
package unnamed;

import android.support.v7.app.AlertDialog;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Customer_Det_List_edit;
import info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main;

public class CustomerSaveClickListener implements android.view.View.OnClickListener {
  public final Customer_Det_List_edit activity;
  public final android.widget.EditText nameEdit;
  public final android.widget.AutoCompleteTextView groupView;
  public final android.widget.AutoCompleteTextView accountView;
  public final String type;
  public final AlertDialog dialog;
  public final android.widget.EditText gsmEdit;
  public final android.widget.EditText addressEdit;
  public final android.os.Handler handler;

  public CustomerSaveClickListener(
      Customer_Det_List_edit activity,
      android.widget.EditText nameEdit,
      android.widget.AutoCompleteTextView groupView,
      android.widget.AutoCompleteTextView accountView,
      String type,
      AlertDialog dialog,
      android.widget.EditText gsmEdit,
      android.widget.EditText addressEdit,
      android.os.Handler handler) {
    this.activity = activity;
    this.nameEdit = nameEdit;
    this.groupView = groupView;
    this.accountView = accountView;
    this.type = type;
    this.dialog = dialog;
    this.gsmEdit = gsmEdit;
    this.addressEdit = addressEdit;
    this.handler = handler;
  }

  /** Doubles single quotes so the text can sit inside an SQL string literal. */
  private static String escapeSql(String text) {
    // For example, it's becomes it''s, which SQL reads back as it's inside a quoted literal.
    return text.replace("'", "''");
  }

  @Override
  public void onClick(android.view.View v) {
    // every field is validated, so each one can show its own error
    boolean check = EditTextValidator.isNotEmpty(nameEdit);
    if (!EditTextValidator.isNotEmpty(groupView)) {
      check = false;
    }
    if (!EditTextValidator.isNotEmpty(accountView)) {
      check = false;
    }

    // The account is looked up by its exact typed text.
    android.database.Cursor cAcc = activity.db.findAccount(accountView.getText().toString());

    // A missing account fails validation but does not return early, so the group check below still
    // runs and can show its own prompt.
    if (cAcc.getCount() == 0) {
      accountView.setError(activity.getString(R.string.not_exists));
      check = false;
    }

    android.database.Cursor cGroup = activity.db.findGroup(groupView.getText().toString());
    boolean groupExist = true;

    // Only a group name that is not empty and not found starts the add-group prompt; an empty
    // group has already failed the check above.
    if (cGroup.getCount() == 0 && !groupView.getText().toString().equals("")) {
      activity.pendingGroupName = groupView.getText().toString();
      groupExist = false;
      Customer_Det_List_edit tempActivity1 = activity;
      tempActivity1.showConfirmDialog(
          tempActivity1.getString(R.string.validation_add_group),
          activity.getString(R.string.validation_add_group) + "#" + activity.pendingGroupName,
          activity);
    }

    // For a new group, saving continues only if the activity reports confirmation; otherwise the
    // click ends here and the dialog stays open.
    if (!groupExist) {
      if (!Customer_Det_List_edit.isConfirmed(activity)) {
        return;
      }
    }

    // If any check failed, nothing is written and the dialog stays open, showing the field errors.
    if (check) {
      // The customer row stores the account's id, which is looked up from the typed account name.
      int type1 = activity.db.getAccountId(accountView.getText().toString());

      if (type.equals("0")) {
        android.database.Cursor c2 = activity.db.findCustomer(nameEdit.getText().toString().trim());
        // When a customer with the same trimmed name exists, the user is told, the keyboard is
        // hidden and the dialog closes without saving.
        if (c2.getCount() > 0) {
          activity.db.showMessage(
              activity,
              activity.rootView,
              nameEdit.getText().toString().trim() + " : " + activity.getString(R.string.exist),
              5000,
              2);

          FragmentStatePagerSupport_Main.hideKeyboard(activity);
          dialog.dismiss();
          return;
        } else {
          // Only the name is trimmed; gsm and address are stored as typed. The group id comes from
          // a subquery on the group name, so if no group row matches, g_id is NULL.
          activity.db.executeSql(
              "insert into customers (name,gsm,address,acc_p_id,g_id) values('"
                  + escapeSql(nameEdit.getText().toString().trim())
                  + "','"
                  + escapeSql(gsmEdit.getText().toString())
                  + "','"
                  + escapeSql(addressEdit.getText().toString())
                  + "','"
                  + type1
                  + "',(select b.id from groups b where b.name='"
                  + escapeSql(groupView.getText().toString())
                  + "') ) ");

          // An empty message tells the handler that a row was written.
          handler.sendMessage(handler.obtainMessage());
        }
      } else if (type != null) {
        // Updates the current customer by id; the id>0 condition leaves any row with id 0 or below
        // unchanged.
        activity.db.executeSql(
            "update customers set name='"
                + escapeSql(nameEdit.getText().toString().trim())
                + "',gsm='"
                + escapeSql(gsmEdit.getText().toString())
                + "',address='"
                + escapeSql(addressEdit.getText().toString())
                + "',acc_p_id='"
                + type1
                + "',g_id=(select b.id from groups b where b.name='"
                + escapeSql(groupView.getText().toString())
                + "') where id='"
                + Customer_Det_List_edit.getCustomerId(activity)
                + "' and id>0 ");

        handler.sendMessage(handler.obtainMessage());
      }
      // The dialog closes after either the insert or the update.
      dialog.dismiss();
    }
  }
}
