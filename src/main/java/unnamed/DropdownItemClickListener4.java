/*
 * Copies the toString of the picked dropdown entry into autoCompleteView and moves focus to
 * editText when that text is non-empty. Unlike DismissingDropdownItemClickListener, it does not
 * call dismissDropDown.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

public class DropdownItemClickListener4 implements AdapterView.OnItemClickListener {
    public final DatabaseHelper owner;

    public final AutoCompleteTextView autoCompleteView;

    public final EditText editText;

    public DropdownItemClickListener4(DatabaseHelper owner, AutoCompleteTextView autoCompleteView, EditText editText) {
        this.owner = owner;
        this.autoCompleteView = autoCompleteView;
        this.editText = editText;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        autoCompleteView.setText(adapterView.getItemAtPosition(i).toString());
        // An empty entry string leaves focus where it was.
        if (adapterView.getItemAtPosition(i).toString().length() > 0) {
            editText.requestFocus();
        }
    }
}
