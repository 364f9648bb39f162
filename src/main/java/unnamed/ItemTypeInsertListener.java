/*
 * Confirm-button handler that inserts the activity's new item type name into item_type, marks it
 * added and notifies a handler.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

import info.zalmenia.inventory.activity.Offer_edit;

public class ItemTypeInsertListener implements DialogInterface.OnClickListener {
    public final Offer_edit activity;
    public final Handler handler;

    public ItemTypeInsertListener(Offer_edit activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {

        // Quotes in the name are doubled for the SQL literal; a null name is stored as the text
        // "null".
        activity.db.execSql("insert into item_type "
                + " (name )" + "  values( '"
                + String.valueOf(activity.newItemType).replace("'", "''") + "'  )");
        // The flag is set before the message is sent, so the handler sees it already true.
        Offer_edit.setItemTypeAdded(activity, true);
        handler.sendMessage(handler.obtainMessage());
    }
}
