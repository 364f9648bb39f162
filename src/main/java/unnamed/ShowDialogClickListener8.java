/*
 * Click listener that asks Money_Balance_Report to show the dialog with id 4 through its
 * showDialog(int).
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Money_Balance_Report;

public class ShowDialogClickListener8 implements View.OnClickListener {
    public final Money_Balance_Report activity;

    public ShowDialogClickListener8(Money_Balance_Report activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showDialog(4);
    }
}
