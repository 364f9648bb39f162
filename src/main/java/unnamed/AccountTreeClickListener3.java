package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Account_Tree_Main;

public class AccountTreeClickListener3 implements DialogInterface.OnClickListener {
    public final Account_Tree_Main activity;

    public AccountTreeClickListener3(Account_Tree_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
