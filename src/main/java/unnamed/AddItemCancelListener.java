/*
 * Binds the inherited HelpCloseListener behaviour to a Bill_inv activity, passing only the
 * activity to the parent.
 */
package unnamed;

import android.view.View;
import info.zalmenia.inventory.activity.Bill_inv;

/**
 * Cancel of the "add item" dialog: closes it.
 */
public class AddItemCancelListener extends HelpCloseListener {

    public AddItemCancelListener(Bill_inv activity, View view) {
        super(activity);
    }
}
