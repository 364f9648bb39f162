/*
 * No button for Unit_item_edit. It records false through setConfirmed, then sends state a message.
 * Because state is a ConfirmHolder, handling that message throws and unwinds the nested loop.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.old.Unit_item_edit;

/**
 * "No" to adding a new unit: not confirmed; ends the nested loop.
 */
public class ConfirmNoListener3 implements DialogInterface.OnClickListener {
    public final Unit_item_edit activity;
    public final ConfirmHolder state;

    public ConfirmNoListener3(Unit_item_edit activity, ConfirmHolder state) {
        this.activity = activity;
        this.state = state;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Unit_item_edit.setConfirmed(activity, false);
        // Must stay last: once the message is handled the loop is gone, so the flag has to be set
        // first.
        state.sendMessage(state.obtainMessage());
    }
}
