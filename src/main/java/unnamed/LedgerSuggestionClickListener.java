/*
 * Item-click handler for CustomerLedgerFragment's pick dialog. It copies the chosen entry's text
 * into source, dismisses the dialog, and focuses target if one is given.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

/** A pick in CustomerLedgerFragment's suggestion dialog: fills the field, closes the dialog, moves on. */
public class LedgerSuggestionClickListener implements AdapterView.OnItemClickListener {
    public final CustomerLedgerFragment fragment;
    public final AutoCompleteTextView source;
    public final Dialog dialog;
    public final EditText target;

    public LedgerSuggestionClickListener(CustomerLedgerFragment fragment, AutoCompleteTextView source, Dialog dialog, EditText target) {
        this.fragment = fragment;
        this.source = source;
        this.dialog = dialog;
        this.target = target;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter item's toString is written, so the list's objects must render as the wanted
        // text.
        source.setText(parent.getItemAtPosition(position).toString());
        dialog.dismiss();
        // A null target is allowed; focus then stays wherever closing the dialog leaves it.
        if (target != null) {
            target.requestFocus();
        }
    }
}
