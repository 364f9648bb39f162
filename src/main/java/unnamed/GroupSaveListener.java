/*
 * Save-button handler for Bill_edit's new-item dialog. It checks the type field, writes the type
 * and the item through activity.helper, records a true confirm result on the activity, closes the
 * dialog and posts an empty message to handler, in that order.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import info.zalmenia.inventory.activity.Bill_edit;

/** Save button of the new-item dialog. */
public class GroupSaveListener implements View.OnClickListener {
    public final Bill_edit activity;
    public final AutoCompleteTextView groupField;
    public final android.app.AlertDialog dialog;
    public final String id;
    public final EditText nameText;
    public final Handler handler;

    public GroupSaveListener(Bill_edit activity, AutoCompleteTextView groupField, android.app.AlertDialog dialog,
                             String id, EditText nameText, Handler handler) {
        this.activity = activity;
        this.groupField = groupField;
        this.dialog = dialog;
        this.id = id;
        this.nameText = nameText;
        this.handler = handler;
    }

    /**
     * Stores the new item under the chosen item type (a new type is added first) and answers
     * the nested wait of confirmAddItem with Yes.
     */
    @Override
    public void onClick(View v) {
        // With an empty type field the method returns here, leaving the dialog open and writing
        // nothing.
        if (!EditTextValidator.isNotEmpty(groupField)) {
            return;
        }
        String type = groupField.getText().toString().trim();
        String name = nameText.getText().toString().trim();
        // The type row is added only when no row has that name, so saving twice with one type
        // leaves one item_type row; ?1 binds the same value in both places.
        activity.helper.execSql("insert into item_type (name) select ?1 where not exists (select 1 from item_type where name=?1)", type);
        // The item's item_type_id is found by name, which the previous statement guarantees
        // exists; o_date_ gets SQLite's current date as yyyy-MM-dd.
        activity.helper.execSql("insert into items (name, item_type_id, o_date_) values (?, (select id from item_type where name=?), strftime('%Y-%m-%d','now'))",
                name, type);
        // Set before the message is sent, so whoever wakes on it already sees the result.
        Bill_edit.setConfirmResult(activity, true);
        dialog.dismiss();
        // The message carries no data; its arrival is the signal.
        handler.sendMessage(handler.obtainMessage());
    }
}
