/*
 * Copies the text of a picked dropdown entry into the AutoCompleteTextView it was built with. The
 * AdapterHelper owner is stored but not used, and focus is left where it is.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

public class SuggestionTextListener implements AdapterView.OnItemClickListener {
    public final AdapterHelper owner;
    public final AutoCompleteTextView dropdownField;

    public SuggestionTextListener(AdapterHelper owner, AutoCompleteTextView field) {
        this.owner = owner;
        this.dropdownField = field;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dropdownField.setText(parent.getItemAtPosition(position).toString());
    }
}
