package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Account_Tree_Det;

public class StatusCancelListener11 implements DialogInterface.OnClickListener {
    public final Account_Tree_Det activity;

    public StatusCancelListener11(Account_Tree_Det activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
