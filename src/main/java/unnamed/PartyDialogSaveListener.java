/*
 * Saves the customer dialog. The chosen group is resolved through NewPartySaveListener.group. The
 * customer row matching the typed name then gets the phone and the group id, and the dialog
 * closes.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import info.zalmenia.inventory.activity.Bill_edit;
import info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main;

/** Save button of the customer dialog (Bill_edit.showCustomerDialog). */
public class PartyDialogSaveListener implements View.OnClickListener {
    public final Bill_edit activity;
    public final EditText phoneText;
    public final AutoCompleteTextView groupField;
    public final EditText nameText;
    public final AlertDialog dialog;

    public PartyDialogSaveListener(Bill_edit activity, EditText phoneText, AutoCompleteTextView groupField,
                                   EditText nameText, AlertDialog dialog) {
        this.activity = activity;
        this.phoneText = phoneText;
        this.groupField = groupField;
        this.nameText = nameText;
        this.dialog = dialog;
    }

    /** Stores the phone and group of the party named in the dialog. */
    @Override
    public void onClick(View v) {
        String group = NewPartySaveListener.group(activity.helper, groupField);
        // A null group writes nothing and leaves the dialog open.
        if (group == null) {
            return;
        }
        // The group id comes from a subquery by name, so a name with no row in groups sets g_id to
        // NULL. Every customer with the trimmed name is updated, and the phone is stored
        // untrimmed.
        activity.helper.execSql("update customers set gsm=?, g_id=(select id from groups where name=?) where name=?",
                phoneText.getText().toString(), group, nameText.getText().toString().trim());
        // Marks the customer dialog as closed before dismissing it.
        FragmentStatePagerSupport_Main.customerDialogOpen = false;
        dialog.dismiss();
    }
}
