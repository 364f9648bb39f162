package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Account_Tree_Det;

public class SearchCancelListener10 implements DialogInterface.OnClickListener {
    public final Account_Tree_Det activity;

    public SearchCancelListener10(Account_Tree_Det activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
