package unnamed;

import android.view.View;
import info.zalmenia.inventory.activity.Expenses;

/** Opens the from date picker (the activity's managed dialog 0). */
public class FromDateClickListener3 implements View.OnClickListener {
    public final Expenses activity;

    public FromDateClickListener3(Expenses activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDialog(0);
    }
}
