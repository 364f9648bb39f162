/*
 * OK handler of Customer_Det_List_edit4's name/group dialog. It validates the group and makes sure
 * an item_type row exists for it. It then points the item with the typed name at that group,
 * closes the dialog and, when a handler was given, wakes the waiting code.
 */
package unnamed;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

/** OK of the name/group dialog: the group is created if new, the name filed under it. */
public class CustomerDialogOkListener implements View.OnClickListener {
    public final Customer_Det_List_edit4 activity;
    public final AutoCompleteTextView groupField;
    public final AlertDialog dialog;
    public final String id;
    public final EditText nameField;
    public final Handler handler;

    public CustomerDialogOkListener(Customer_Det_List_edit4 activity, AutoCompleteTextView groupField, AlertDialog dialog, String id, EditText nameField, Handler handler) {
        this.activity = activity;
        this.groupField = groupField;
        this.dialog = dialog;
        this.id = id;
        this.nameField = nameField;
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        String group = groupField.getText().toString().trim();
        // An empty or all-space group keeps the dialog open with a not_valid error, and nothing is
        // written.
        if (group.length() == 0) {
            groupField.setError(activity.getString(R.string.not_valid));
            return;
        }
        // Inserts only when no row has that name, so pressing OK twice with the same group adds it
        // once. ?1 binds the group in both places.
        activity.helper.execSql("insert into item_type (name) select ?1 where not exists (select 1 from item_type where name=?1)", group);
        // The item is matched by the untrimmed name-field text, unlike the trimmed group. If no
        // item has that name, no row changes.
        activity.helper.execSql("update items set item_type_id=(select id from item_type where name=?) where name=?",
                group, nameField.getText().toString());
        dialog.dismiss();
        // handler is optional: null means nothing waits on this dialog, so only the dismiss
        // happens.
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage());
        }
    }
}
