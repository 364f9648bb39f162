/*
 * Copies the string form of the picked list entry into the captured group field, then closes that
 * field's drop-down.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

/**
 * A group picked in the item dialog goes into its group field.
 */
public class AddItemGroupSelectListener implements AdapterView.OnItemClickListener {
    public final Activity activity;
    public final AutoCompleteTextView groupField;

    public AddItemGroupSelectListener(Activity activity, AutoCompleteTextView groupField) {
        this.activity = activity;
        this.groupField = groupField;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        groupField.setText(parent.getItemAtPosition(position).toString());
        // Setting text on an AutoCompleteTextView can start its filtering and reopen the
        // suggestion list, so the drop-down is closed after the text is written.
        groupField.dismissDropDown();
    }
}
