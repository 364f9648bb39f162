/*
 * Dialog click listener that does nothing on click; it keeps the Account_Tree_Det activity it was
 * built with.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Account_Tree_Det;

public class NoOpDialogListener3 implements DialogInterface.OnClickListener {

    public final Account_Tree_Det accountTreeDet;

    public NoOpDialogListener3(Account_Tree_Det atd) {
        this.accountTreeDet = atd;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
    }
}
