/*
 * Dialog button handler that keeps a reference to an Account_Tree_Det; its onClick body is empty,
 * so a click runs no code here.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Account_Tree_Det;

public class AccountTreeClickListener2 implements DialogInterface.OnClickListener {
    public final Account_Tree_Det activity;

    public AccountTreeClickListener2(Account_Tree_Det activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
