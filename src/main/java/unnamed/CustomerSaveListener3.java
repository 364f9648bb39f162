/*
 * Save button handler for the customer edit dialog: it checks phone and group, asks before an
 * unknown group is used, refuses a name held by another customer, writes the row, then calls or
 * messages the phone according to sendMode. Failed checks, a pending confirmation or a duplicate
 * name leave the dialog open.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Customer_Det_List_edit2;

public class CustomerSaveListener3 implements View.OnClickListener {
    public final Customer_Det_List_edit2 activity;
    public final EditText phoneField;
    public final AutoCompleteTextView groupField;
    public final EditText nameField;
    public final AlertDialog dialog;

    public CustomerSaveListener3(Customer_Det_List_edit2 activity, EditText phoneField,
                          AutoCompleteTextView groupField, EditText nameField, AlertDialog dialog) {
        this.activity = activity;
        this.phoneField = phoneField;
        this.groupField = groupField;
        this.nameField = nameField;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Both checks always run, with no short-circuit, and are then combined, so a save needs
        // both phone and group to pass isNotEmpty.
        boolean validPhone = EditTextValidator.isNotEmpty(phoneField);
        boolean validGroup = EditTextValidator.isNotEmpty(groupField);
        if (!validGroup) {
            validPhone = false;
        }

        // An unknown group name has to be confirmed before the customer is saved
        boolean abort = false;
        if (validPhone) {
            // A count of zero means the typed group has no row in groups yet.
            if (activity.database.findGroup(groupField.getText().toString()).getCount() == 0) {
                if (!groupField.getText().toString().equals("")) {
                    activity.newGroupName = groupField.getText().toString();
                    // The confirmation dialog is shown without waiting for an answer, so the name
                    // is kept on the activity to outlive this click.
                    activity.showConfirmDialog(activity.getString(R.string.validation_add_group),
                            activity.getString(R.string.validation_add_group) + "#" + activity.newGroupName, activity);
                    abort = true;
                }
            }
        }

        // With an unknown group, saving continues only if the activity's confirmed flag is already
        // set, for example by an earlier confirmation; otherwise this click ends here.
        if (!abort || Customer_Det_List_edit2.isConfirmed(activity)) {
            if (validPhone) {
                // Without a customer id no row is written, yet the dialog is still dismissed
                // below.
                if (activity.cusId != null) {
                    // A rename to another customer's name is refused; names are unique.
                    android.database.Cursor same = activity.database.queryCustomerByName(nameField.getText().toString().trim());
                    // Column 0 of the match is compared with cusId, so keeping this customer's own
                    // name passes.
                    if (same.moveToFirst() && !same.getString(0).equals(activity.cusId)) {
                        nameField.setError(activity.getString(R.string.exist));
                        return;
                    }
                    // Single quotes are doubled so a name like O'Neil stays inside the SQL
                    // literals. The group id comes from a subquery on groups.name; the target row
                    // is the shown customer, whose name may have been edited here.
                    activity.database.execSql("update customers set name='" + nameField.getText().toString().trim().replace("'", "''") + "',gsm='" + phoneField.getText().toString().replace("'", "''") + "',g_id=(select b.id from groups b where b.name='" + groupField.getText().toString().replace("'", "''") + "') where id=?", activity.cusId);
                    // Copies the saved values onto the activity's own views and fields before any
                    // call or message uses them.
                    activity.nameField.setText(nameField.getText().toString().trim());
                    activity.nameField.dismissDropDown();
                    activity.phone = phoneField.getText().toString();
                    // 1 dials the number; 2 and 3 text a composed summary or report; 4 sends the
                    // report through sendMessage; any other value texts sms_header followed by
                    // smsText.
                    switch (activity.sendMode) {
                        case 1:
                            activity.database.callPhone(phoneField.getText().toString());
                            break;
                        case 2:
                            activity.database.sendSms(phoneField.getText().toString(),
                                    activity.database.composeMessage(activity.summary, activity.cusId, activity.resolveSelection(activity.filter.selection)));
                            break;
                        case 3:
                            activity.database.sendSms(phoneField.getText().toString(),
                                    activity.database.composeReportMessage(Customer_Det_List_edit2.getReport(activity), activity.cusId, activity.resolveSelection(activity.filter.selection)));
                            break;
                        case 4:
                            activity.database.sendMessage(phoneField.getText().toString(),
                                    activity.database.composeReportMessage(Customer_Det_List_edit2.getReport(activity), activity.cusId, activity.resolveSelection(activity.filter.selection)));
                            break;
                        default:
                            activity.database.sendSms(phoneField.getText().toString(),
                                    activity.getString(R.string.sms_header) + activity.smsText);
                    }
                }
                dialog.dismiss();
            }
        }
    }
}
