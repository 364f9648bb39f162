package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Account_Tree_Main;

public class ToDateClickListener10 implements View.OnClickListener {
    public final Account_Tree_Main activity;

    public ToDateClickListener10(Account_Tree_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDialog(4);
    }
}
