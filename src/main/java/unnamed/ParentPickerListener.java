/*
 * On a tap, prepares the activity's repository, attaches the activity's parentAdapter to the
 * parent field and opens that field's drop-down.
 */
package unnamed;

import android.view.View;
import android.widget.AutoCompleteTextView;

import info.zalmenia.inventory.activity.Account_Tree_Main;

/** The arrow next to the parent field: the full list of parent accounts drops down. */
public class ParentPickerListener implements View.OnClickListener {
    public final Account_Tree_Main activity;
    public final AutoCompleteTextView parentInput;

    public ParentPickerListener(Account_Tree_Main activity, AutoCompleteTextView parentInput) {
        this.activity = activity;
        this.parentInput = parentInput;
    }

    @Override
    public void onClick(View v) {
        // prepare runs on every tap, before the adapter is attached and the list is shown.
        activity.repository.prepare(activity);
        parentInput.setAdapter(activity.parentAdapter);
        parentInput.showDropDown();
    }
}
