/*
 * Puts the string form of the item picked from a list into an auto-complete text view, then closes
 * the dialog that shows that list.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

public class AutoCompleteItemClickListener implements AdapterView.OnItemClickListener {
            public final ReportFragment owner;
            public final AutoCompleteTextView textView;
            public final Dialog dialog;

            public AutoCompleteItemClickListener(ReportFragment owner, AutoCompleteTextView textView, Dialog dialog) {

                this.owner = owner;

                this.textView = textView;
                this.dialog = dialog;
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The text comes from toString() of the adapter item, so the field shows exactly
                // that string form, and a null item would throw here.
                textView.setText(parent.getItemAtPosition(position).toString());
                // The dialog is dismissed only after the text is set, so the choice is in the
                // field before the list goes away.
                dialog.dismiss();
            }
        }
