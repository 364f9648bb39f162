/*
 * Extends AddItemGroupSelectListener for any Activity: after the parent handles the pick, the
 * group field's error mark is removed.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

/** A picked value goes into its field, which loses its error mark. */
public class CustomerItemClickListener4 extends AddItemGroupSelectListener {

    public CustomerItemClickListener4(Activity activity, AutoCompleteTextView groupField) {
        super(activity, groupField);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // Runs after super.onItemClick, so whatever the parent sets the field to, no stale error
        // mark remains on groupField.
        groupField.setError(null);
    }
}
