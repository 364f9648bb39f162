/*
 * Saves the account-tree dialog through the Account_Tree_Det activity's accountDb, either adding a
 * new record or renaming an existing one. It saves only when the name is not empty and the parent
 * name matches an existing account. The text of the type switch gives a group number: group 0
 * writes the customers table and any other group writes account_tree. A recordId of "0" means
 * insert, and groups 0 and 1 first check for a duplicate name. Any other recordId means update.
 */
package unnamed;

import android.database.Cursor;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Account_Tree_Det;
import info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main;

public class AccountTreeSaveListener implements View.OnClickListener {
    public final Account_Tree_Det detail;
    public final EditText nameText;
    public final AutoCompleteTextView parentView;
    /**
     * "0" asks for a new record; any other value is the id of the row to update.
     */
    public final String recordId;
    public final AlertDialog dialog;

    public AccountTreeSaveListener(Account_Tree_Det account_tree_det, EditText nameText, AutoCompleteTextView parentView, String recordId, AlertDialog dialog) {
        this.detail = account_tree_det;
        this.nameText = nameText;
        this.parentView = parentView;
        this.recordId = recordId;
        this.dialog = dialog;
    }

    // Doubles single quotes so the value stays inside its SQL string literal.
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    @Override
    public void onClick(View v) {
        // checker starts from the name check and the parent lookup can only clear it, so the
        // parent error is set even when the name is empty.
        boolean checker = EditTextValidator.isNotEmpty(nameText);
        Cursor cc_check = this.detail.accountDb.getAccountsByName(parentView.getText().toString());
        // An empty cursor means no account has the typed parent name, so nothing is saved.
        if (cc_check.getCount() == 0) {

            checker = false;
            parentView.setError(detail.getString(R.string.not_exists));
        }
        if (checker) {
            int group;
            // The group number picks the table: 0 writes customers and any other value writes
            // account_tree.
            group = this.detail.accountDb.typeIdOf(this.detail.typeSwitchCompat.getText().toString());
            // recordId must not be null here, because equals is called on it.
            if (this.recordId.equals("0")) {
                // If a customer with the same trimmed name exists, the insert stops: the message
                // shows with 5000 and 2, the keyboard hides and the dialog closes without
                // refreshView.
                if (group == 0) {
                    Cursor cc = this.detail.accountDb.getCustomersByName(this.nameText.getText().toString().trim());
                    if (cc.getCount() > 0) {
                        this.detail.accountDb.showMessage(detail, detail.listView, this.nameText.getText().toString().trim() + " : " + detail.getString(R.string.exist), 5000, 2);
                        FragmentStatePagerSupport_Main.hideKeyboard(detail);
                        dialog.dismiss();

                        return;
                    }
                }
                // Group 1 checks for a duplicate among account names instead, and groups above 1
                // skip both checks.
                if (group == 1) {
                    Cursor cc = this.detail.accountDb.getAccountsByName(this.nameText.getText().toString().trim());
                    if (cc.getCount() > 0) {
                        this.detail.accountDb.showMessage(detail, detail.listView, this.nameText.getText().toString().trim() + " : " + detail.getString(R.string.exist), 5000, 2);
                        FragmentStatePagerSupport_Main.hideKeyboard(detail);
                        dialog.dismiss();

                        return;
                    }
                }
                if (group == 0) {
                    // The new customer gets blank gsm and address, g_id 0 and cus_type_id 6, and
                    // its acc_p_id comes from a subquery on the parent name that was checked
                    // above.
                    this.detail.accountDb.execSql("insert into customers (name,gsm,address,g_id,cus_type_id,acc_p_id) values('" + escapeSql(this.nameText.getText().toString().trim()) + "','','','0','6',(select b.id from account_tree b where b.name='" + escapeSql(parentView.getText().toString()) + "') ) ");
                } else {
                    // The new id is the parent id followed by the child count plus 1, or by the
                    // next number whose id is still free. For example, parent 12 with 3 children
                    // gives id 124; parent 1 with 10 children gives 111, or 112 once account 11
                    // has a child 111.
                    int child = this.detail.accountDb.getChildCount(detail.parentId) + 1;
                    while (!this.detail.accountDb.getAccountName(detail.parentId + child).equals("")) child++;
                    // parent_id comes from detail.parentId, not from the parent field in the
                    // dialog, and p is always 1.
                    this.detail.accountDb.execSql("insert into account_tree (id,name,parent_id,p) values('" + detail.parentId + child + "','" + escapeSql(this.nameText.getText().toString().trim()) + "','" + detail.parentId + "',1)");
                }
                // Both reloads run after each insert or update and before the dialog closes.
                detail.reloadInBackground();
                detail.reloadAccounts();
            } else {

                if (this.recordId != null) {
                    if (group == 0) {
                        // A customer update changes the name and moves the row under the named
                        // parent account; rows with id 0 or below are never changed.
                        this.detail.accountDb.execSql("update customers set name='" + escapeSql(this.nameText.getText().toString().trim()) + "',acc_p_id=(select id from account_tree where name='" + escapeSql(parentView.getText().toString()) + "') where id='" + this.recordId + "' and id>0 ");

                    } else {
                        // An account update changes only the name and ignores the parent field;
                        // rows with admin equal to 1 are never renamed.
                        this.detail.accountDb.execSql("update account_tree set name='" + escapeSql(this.nameText.getText().toString().trim()) + "' where id='" + this.recordId + "' and admin<>1 ");
                    }
                    detail.reloadInBackground();
                    detail.reloadAccounts();
                }
            }
            // Reached after every valid insert or update, but not after a duplicate-name return.
            dialog.dismiss();
            this.detail.accountDb.refreshView(detail);
        }
    }
}
