package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Account_Tree_Main;

public class FromDateClickListener7 implements View.OnClickListener {
    public final Account_Tree_Main activity;

    public FromDateClickListener7(Account_Tree_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDialog(0);
    }
}
