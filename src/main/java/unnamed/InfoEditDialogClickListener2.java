/*
 * Click listener that asks the Info_edit3 activity to show dialog id 0, whatever view was clicked.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Info_edit3;

public class InfoEditDialogClickListener2 implements View.OnClickListener {
    public final Info_edit3 activity;

    public InfoEditDialogClickListener2(Info_edit3 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDialog(0);
    }
}
