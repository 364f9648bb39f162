/*
 * Handles a pick in Report6_expenses' account picker dialog: the row's text fills accountInput,
 * the dialog closes and the list refreshes.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import info.zalmenia.inventory.activity.Report6_expenses;

/** An account chosen in the picker dialog goes into the account field and filters the list. */
public class TypeItemClickListener implements AdapterView.OnItemClickListener {
    public final Report6_expenses activity;
    public final Dialog dialog;

    public TypeItemClickListener(Report6_expenses activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.accountInput.setText(parent.getItemAtPosition(position).toString());
        dialog.dismiss();
        // Runs last, once accountInput already holds the chosen account and the dialog is gone.
        activity.refreshList();
    }
}
