/*
 * On a dialog click, inserts spareText4 as a new item_type name, sets the activity's confirmation
 * flag, and posts an empty message to the handler passed in.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

import info.zalmenia.inventory.activity.Customer_Det_List_edit5;

public class ItemTypeInsertListener2 implements DialogInterface.OnClickListener {
    public final Customer_Det_List_edit5 activity;
    public final Handler handler;

    public ItemTypeInsertListener2(Customer_Det_List_edit5 activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Single quotes are doubled so the value stays inside the SQL literal; a null spareText4
        // goes in as the text "null" through String.valueOf.
        activity.helper.execSql("insert into item_type  (name )  values( '"
                + String.valueOf(activity.spareText4).replace("'", "''") + "'  )");
        Customer_Det_List_edit5.setConfirmedC(activity, true);
        // The message carries no data; it only tells the handler that the insert ran.
        handler.sendMessage(handler.obtainMessage());
    }
}
