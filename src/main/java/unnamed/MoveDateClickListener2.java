/*
 * A click opens the activity's managed dialog with id 5. Activity.showDialog builds that dialog
 * through onCreateDialog on first use and reuses it afterwards.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

public class MoveDateClickListener2 implements View.OnClickListener {
    public final Customer_Det_List_edit4 activity;

    public MoveDateClickListener2(Customer_Det_List_edit4 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDialog(5);
    }
}
