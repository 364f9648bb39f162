/*
 * Dialog button listener that, for any button pressed, asks the Bill_adj activity to add an item
 * using the view given at construction.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import info.zalmenia.inventory.activity.Bill_adj;

public class AddItemClickListener2 implements DialogInterface.OnClickListener {

    public final Bill_adj activity;
    public final View view;
    public AddItemClickListener2(final Bill_adj activity, View view) {
        this.activity=activity;
        this.view=view;}
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Exceptions thrown by add_item are caught here and do not reach the dialog callback.
        try {
            activity.add_item(view);
        } catch (Exception ex) {
        }


    }
}
