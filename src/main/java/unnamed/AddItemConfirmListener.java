/*
 * Saves a typed name as a new item from the quick dialog of Bill_move or Bill_adj: the constructor
 * sets exactly one of activity and billAdj, and that one supplies both the helper that runs the
 * insert and the add_item call that follows.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AutoCompleteTextView;

import info.zalmenia.inventory.activity.Bill_adj;
import info.zalmenia.inventory.activity.Bill_move;

/** Save button of the quick new-item dialog of Bill_move. */
public class AddItemConfirmListener implements View.OnClickListener {
    public final Bill_move activity;
    public final Bill_adj billAdj;
    public final AutoCompleteTextView nameField;
    public final View itemView;
    public final AlertDialog dialog;

    public AddItemConfirmListener(Bill_move activity, AutoCompleteTextView nameField, View itemView, AlertDialog dialog) {
        this.activity = activity;
        this.billAdj = null;
        this.nameField = nameField;
        this.itemView = itemView;
        this.dialog = dialog;
    }

    public AddItemConfirmListener(Bill_adj billAdj, AutoCompleteTextView nameField, View itemView, AlertDialog dialog) {
        this.activity = null;
        this.billAdj = billAdj;
        this.nameField = nameField;
        this.itemView = itemView;
        this.dialog = dialog;
    }

    /** Stores the typed name as a new item (first item type) and opens it for the transfer. */
    @Override
    public void onClick(View v) {
        // Only a non-empty name reaches the insert, which stores it trimmed, with o_date_ set by
        // SQLite's strftime on 'now' to the current UTC date as YYYY-MM-DD.
        if (!EditTextValidator.isNotEmpty(nameField)) {
            return;
        }
        (billAdj != null ? billAdj.helper : activity.dataManager).execSql("insert into items (name, item_type_id, o_date_) values (?,"
                + " (select min(id) from item_type), strftime('%Y-%m-%d','now'))", nameField.getText().toString().trim());
        // add_item is called only after the insert, so the new item is already stored when it
        // runs.
        if (billAdj != null) {
            billAdj.add_item(itemView);
        } else {
            activity.add_item(itemView);
        }
        // The dialog closes last, after add_item has returned.
        dialog.dismiss();
    }
}
