package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Account_Tree_Det;

public class ToDateClickListener15 implements View.OnClickListener {
    public final Account_Tree_Det activity;

    public ToDateClickListener15(Account_Tree_Det activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDialog(4);
    }
}
