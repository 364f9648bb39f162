package unnamed;

import android.view.View;
import info.zalmenia.inventory.activity.Report8_item_movement;

/** Opens the to date picker (the activity's managed dialog 4). */
public class ToDateClickListener9 implements View.OnClickListener {
    public final Report8_item_movement activity;

    public ToDateClickListener9(Report8_item_movement activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDialog(4);
    }
}
