/*
 * Handles the save step of the dialog that adds a customer or supplier from Bill_edit. A click
 * resolves the group through the static group helper, inserts the customer row, reloads the party
 * list, sets a positive confirm result and signals the handler. The confirm result is set before
 * the message is sent, so the waiting caller reads Yes when it resumes.
 */
package unnamed;

import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import info.zalmenia.inventory.activity.Bill_edit;
import info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main;

/** Save button of the new customer/supplier dialog. */
public class NewPartySaveListener implements View.OnClickListener {
    public final Bill_edit activity;
    public final AutoCompleteTextView groupField;
    public final AlertDialog dialog;
    public final String id;
    public final EditText nameText;
    public final EditText phoneText;
    public final int type;
    public final Handler handler;

    public NewPartySaveListener(Bill_edit activity, AutoCompleteTextView groupField, AlertDialog dialog, String id,
                                EditText nameText, EditText phoneText, int type, Handler handler) {
        this.activity = activity;
        this.groupField = groupField;
        this.dialog = dialog;
        this.id = id;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.type = type;
        this.handler = handler;
    }

    /**
     * Stores the customer of a sale (type 1) or the supplier of a purchase (type 2) in the chosen
     * group (a new group is added first), a supplier with cus_type_id 1 as the supplier lists
     * store it, and answers the nested wait of confirmAddParty with Yes.
     */
    @Override
    public void onClick(View v) {
        // A null group stops the save here with the dialog still open and nothing written.
        String group = group(activity.helper, groupField);
        if (group == null) {
            return;
        }
        // g_id is looked up by group name inside the insert, so the group row must exist first,
        // which group ensures. Type 2 stores cus_type_id 1 and every other type stores 0.
        activity.helper.execSql("insert into customers (name, gsm, g_id, cus_type_id) values (?, ?, (select id from groups where name=?), ?)",
                nameText.getText().toString().trim(), phoneText.getText().toString(), group, type == 2 ? 1 : 0);
        FragmentStatePagerSupport_Main.customerDialogOpen = false;
        activity.loadParties();
        Bill_edit.setConfirmResult(activity, true);
        dialog.dismiss();
        // The message from obtainMessage carries no data; its arrival alone is the signal.
        handler.sendMessage(handler.obtainMessage());
    }

    /** The group typed in groupField, added first when it is new; null (with an error mark) when empty. */
    public static String group(DatabaseHelper helper, AutoCompleteTextView groupField) {
        if (!EditTextValidator.isNotEmpty(groupField)) {
            return null;
        }
        String group = groupField.getText().toString().trim();
        // ?1 binds the one argument in both places, so a row is added only when no group has that
        // name; a duplicate name changes nothing.
        helper.execSql("insert into groups (name) select ?1 where not exists (select 1 from groups where name=?1)", group);
        return group;
    }
}
