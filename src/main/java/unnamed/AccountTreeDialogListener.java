/*
 * Dialog button listener that keeps the Account_Tree_Main it was built with; a click leaves both
 * the dialog and the activity untouched.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Account_Tree_Main;

public class AccountTreeDialogListener implements DialogInterface.OnClickListener
{
    public final Account_Tree_Main main;

    public AccountTreeDialogListener(Account_Tree_Main atmain)
    {
        this.main = atmain;
    }

    public void onClick(DialogInterface dialog, int which)
    {
    }
}
