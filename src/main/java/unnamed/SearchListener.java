package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Account_Tree_Main;

/** The builder's Search button; its click is taken over by SearchConfirmListener3 after show(). */
public class SearchListener implements DialogInterface.OnClickListener {
    public final Account_Tree_Main activity;

    public SearchListener(Account_Tree_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
