/*
 * Copies a picked autocomplete suggestion's text into the search field and, when that text is
 * non-empty, moves focus to the next field.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

// *** Autocomplete Item click ***
public class AutoCompleteItemClickListener5 implements AdapterView.OnItemClickListener {
    public final EditText nextField;
    public final AutoCompleteTextView searchField;
    public final CalcActivity owner;
    public AutoCompleteItemClickListener5(final CalcActivity owner, AutoCompleteTextView searchField, EditText nextField){
        this.owner=owner;
        this.searchField = searchField;
        this.nextField = nextField;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        searchField.setText(parent.getItemAtPosition(position).toString());
        // An empty suggestion string leaves focus where it is; the item is read again here rather
        // than reusing the text just set.
        if (parent.getItemAtPosition(position).toString().length() > 0)
            nextField.requestFocus();
    }
}
