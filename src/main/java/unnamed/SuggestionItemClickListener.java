/*
 * Item click handler for the names list in a Report4_purchases dialog. It copies the picked item's
 * text into trNameInput, closes the dialog, then reloads the report.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import info.zalmenia.inventory.activity.Report4_purchases;

/** A name chosen in the names dialog goes into the name field and the report reloads for it. */
public class SuggestionItemClickListener implements AdapterView.OnItemClickListener {
    public final Report4_purchases activity;
    public final Dialog dialog;

    public SuggestionItemClickListener(Report4_purchases activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item's toString is what gets copied, so the list's items must render as the name
        // itself.
        activity.trNameInput.setText(parent.getItemAtPosition(position).toString());
        dialog.dismiss();
        // The reload comes after the field is set, so it runs with the new name already in place.
        activity.reloadItems();
    }
}
