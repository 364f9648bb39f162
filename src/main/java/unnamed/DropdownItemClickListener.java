/*
 * Copies the chosen dropdown entry into an autocomplete field. When an item is clicked, the
 * adapter item at that position is turned into text with toString and set on the field.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

public class DropdownItemClickListener implements AdapterView.OnItemClickListener {
    public final ReportFragment owner;
    public final AutoCompleteTextView field;

    public DropdownItemClickListener(ReportFragment ReportFragment, AutoCompleteTextView autoCompleteTextView) {
        this.owner = ReportFragment;
        this.field = autoCompleteTextView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        field.setText(parent.getItemAtPosition(position).toString());
    }
}
