/*
 * Answers Unit_item_edit's add-unit prompt positively. The ConfirmHolder message at the end is
 * what leaves the loop, since its handler throws.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.old.Unit_item_edit;

/**
 * "Yes" to adding a new unit: inserts it (name and code = the typed name), confirms and ends the
 * nested loop.
 */
public class ConfirmYesListener5 implements DialogInterface.OnClickListener {
    public final Unit_item_edit activity;
    public final ConfirmHolder state;

    public ConfirmYesListener5(Unit_item_edit activity, ConfirmHolder state) {
        this.activity = activity;
        this.state = state;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String name = activity.query.trim();
        // The same trimmed string fills both columns; for example, query " kg " inserts name "kg"
        // and code "kg".
        activity.helper.execSql("insert into units (name, code) values (?, ?)", name, name);
        Unit_item_edit.setConfirmed(activity, true);
        // The message follows the insert and the flag, because the nested loop ends as soon as it
        // is handled.
        state.sendMessage(state.obtainMessage());
    }
}
