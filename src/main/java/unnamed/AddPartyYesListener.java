/*
 * Answers yes to the add-party question by opening Bill_edit's new-party dialog with the handler,
 * the typed name and the party type; it stores no result and sends no message, so the wait goes on
 * until that dialog answers.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

import info.zalmenia.inventory.activity.Bill_edit;

/** Yes to adding an unknown customer or supplier: opens the new-party dialog. */
public class AddPartyYesListener implements DialogInterface.OnClickListener {
    public final Bill_edit activity;
    public final Handler handler;
    public final String name;
    public final int type;

    public AddPartyYesListener(Bill_edit activity, Handler handler, String name, int type) {
        this.activity = activity;
        this.handler = handler;
        this.name = name;
        this.type = type;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // NewPartySaveListener answers the nested wait once the party is stored.
        activity.showAddPartyDialog(handler, name, type);
    }
}
