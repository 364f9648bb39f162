/*
 * Dialog button handler that calls the Offer_edit activity's add_item with the view captured at
 * construction; any exception add_item throws is caught and dropped, so the click callback itself
 * does not throw.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import info.zalmenia.inventory.activity.Offer_edit;

public class AddItemClickListener5 implements DialogInterface.OnClickListener {
    public final Offer_edit activity;
    public final View view;

    public AddItemClickListener5(Offer_edit activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            activity.add_item(view);
        }
        catch (Exception e){

        }
    }
}
