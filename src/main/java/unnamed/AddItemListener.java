/*
 * Dialog button handler that runs the activity's add_item with the view captured when the listener
 * was built, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import info.zalmenia.inventory.activity.Bill_move;

public class AddItemListener implements DialogInterface.OnClickListener {

    public final Bill_move activity;
    public final View view;

    public AddItemListener(Bill_move activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any exception from add_item is caught and dropped, so a failed add shows nothing to the
        // user.
        try {
            activity.add_item(view);
        } catch (Exception e) {
        }
    }

}
