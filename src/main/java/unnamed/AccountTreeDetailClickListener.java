/*
 * Dialog button listener that keeps a reference to an account tree detail activity; its onClick
 * body is empty, so clicks run nothing here.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Account_Tree_Det;

public class AccountTreeDetailClickListener implements DialogInterface.OnClickListener {
    public final Account_Tree_Det detailActivity;

    public AccountTreeDetailClickListener(Account_Tree_Det det) {
        this.detailActivity = det;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
