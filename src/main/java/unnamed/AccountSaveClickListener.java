/*
 * Validates an account dialog, then either inserts a new customer or account-tree row or renames
 * an existing one, by building SQL strings that run through the activity's repository. The name
 * field must not be empty and the parent field must name an existing account; if either check
 * fails, nothing is written and the dialog is not dismissed here. The account type switch label is
 * mapped to a type id, where 0 means customers. An editId of "0" selects create, and any other id
 * selects update. After a write, the activity reloads its account lists, sets the shared pager
 * refresh flag, dismisses the dialog and refreshes the tree.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Account_Tree_Main;
import info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main;

public class AccountSaveClickListener implements View.OnClickListener {
    public final Account_Tree_Main activity;
    public final EditText nameInput;
    public final String editId;
    public final AutoCompleteTextView parentInput;
    public final AlertDialog dialog;

    public AccountSaveClickListener(Account_Tree_Main activity, EditText nameInput, AutoCompleteTextView parentInput, String editId, AlertDialog dialog) {
        this.activity = activity;
        this.nameInput = nameInput;
        this.parentInput = parentInput;
        this.editId = editId;
        this.dialog = dialog;
    }

    // Doubles single quotes so the value can sit inside an SQL string literal
    private static String escapeSql(String value) {
        // For example, O'Neil becomes O''Neil.
        return value.replace("'", "''");
    }

    @Override
    public void onClick(View v) {
        // The parent check below runs even when the name is empty, so both fields can be marked in
        // one click.
        boolean valid = EditTextValidator.isNotEmpty(nameInput);
        // The parent text is looked up untrimmed, and a count of 0 means no account has that exact
        // name.
        if (activity.repository.queryByName(parentInput.getText().toString()).getCount() == 0) {
            parentInput.setError(activity.getString(R.string.not_exists));
            valid = false;
        }
        if (valid) {
            // The type id comes from the switch's current label text, not from a stored value.
            int type = activity.repository.getTypeId(activity.accountTypeSwitch.getText().toString());
            boolean exists = false;

            if (editId.equals("0")) {
                // The duplicate check searches customers for type 0 and the account tree for type
                // 1. Any other type skips the check and goes straight to the account_tree insert.
                if (type == 0 && activity.repository.queryCustomerByName(nameInput.getText().toString().trim()).getCount() > 0) {
                    exists = true;
                } else if (type == 1 && activity.repository.queryByName(nameInput.getText().toString().trim()).getCount() > 0) {
                    exists = true;
                }
                if (!exists) {

                    if (type == 0) { // 0 = customers, otherwise account_tree
                        // The new customer gets an empty gsm and address, g_id 0 and cus_type_id
                        // 6. Its acc_p_id is resolved by a subquery on the parent's name.
                        activity.repository.execSql("insert into customers (name,gsm,address,g_id,cus_type_id,acc_p_id) values("
                                + "'" + escapeSql(nameInput.getText().toString().trim()) + "',"
                                + "'" + "" + "',"
                                + "'" + "" + "',"
                                + "'" + 0 + "',"
                                + "'" + 6 + "',"
                                + "(select b.id from account_tree b where b.name='" + escapeSql(parentInput.getText().toString()) + "') ) "
                        );
                        activity.refreshAccounts();
                        activity.loadAccountsFromDb();//load accounts
                        // needsRefresh is a static flag on FragmentStatePagerSupport_Main, set so
                        // the change is seen beyond this activity.
                        FragmentStatePagerSupport_Main.needsRefresh = true;
                    } else {
                        int pId = activity.repository.getAccountId(parentInput.getText().toString());
                        // The new id is the parent id followed by its child count plus one, or by
                        // the next number whose id is still free, as text: parent 12 with 3
                        // children gives 124; parent 1 with 10 children gives 111, or 112 once
                        // account 11 has a child 111.
                        int child = activity.repository.getChildCount("" + pId) + 1;
                        while (!activity.repository.getAccountName("" + pId + child).equals("")) child++;
                        // The id is the text concatenation of pId and child, not their sum.
                        // parent_id stores pId and p is always 1 for rows made here.
                        activity.repository.execSql("insert into account_tree (id,name,parent_id,p) values('" + pId + child + "'" + "," +
                                "'" + escapeSql(nameInput.getText().toString().trim()) + "'," +
                                "'" + pId + "'," +
                                "1)");
                        activity.refreshAccounts();
                        activity.loadAccountsFromDb();//load accounts
                        FragmentStatePagerSupport_Main.needsRefresh = true;
                    }
                } else {
                    // On a duplicate name, the message is shown, the keyboard hidden and the
                    // dialog closed. The return skips the tree refresh at the end.
                    activity.repository.showMessage(activity, activity.listView, "" + nameInput.getText().toString().trim() + " : " + activity.getString(R.string.exist), 5000, 2);
                    FragmentStatePagerSupport_Main.hideKeyboard(activity);
                    dialog.dismiss();
                    return;
                }
            } else {
                if (editId != null) {
                    if (type == 0) {
                        // For a customer, the name is changed and the customer is moved under the
                        // parent named in the field. Rows with id 0 or less are left untouched by
                        // the id>0 guard.
                        activity.repository.execSql("update customers set name='" + escapeSql(nameInput.getText().toString().trim()) + "',acc_p_id=(select id from account_tree where name='" + escapeSql(parentInput.getText().toString()) + "') where id='" + escapeSql(editId) + "' and id>0 ");
                    } else {
                        // For an account, only the name changes and the parent field is ignored.
                        // Rows with admin equal to 1 are never renamed.
                        activity.repository.execSql("update account_tree set name='" + escapeSql(nameInput.getText().toString().trim()) + "' where id='" + escapeSql(editId) + "' and admin<>1 ");
                    }
                    activity.refreshAccounts();
                    activity.loadAccountsFromDb();//load accounts
                    FragmentStatePagerSupport_Main.needsRefresh = true;
                }
            }

            // This is reached after a create or an edit, but not after a duplicate, which has
            // already returned.
            dialog.dismiss();
            activity.repository.refreshTree(activity);
        }
    }
}
