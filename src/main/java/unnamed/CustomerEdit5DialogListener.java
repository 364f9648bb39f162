/*
 * Dialog button listener that keeps a handler, a value and a position captured when the dialog was
 * built, and hands all three to the activity's onDialogConfirmed on click.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

import info.zalmenia.inventory.activity.Customer_Det_List_edit5;

public class CustomerEdit5DialogListener implements DialogInterface.OnClickListener {
    public final Customer_Det_List_edit5 activity;
    public final Handler handler;
    public final String value;
    public final int position;
    public CustomerEdit5DialogListener (Customer_Det_List_edit5 activity, Handler handler, String value, int position){
        this.activity = activity;
        this.handler = handler;
        this.value =value;
        this.position = position;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The button id in which is ignored, so any button using this listener confirms.
        activity.onDialogConfirmed(handler, value, position);
    }
}
