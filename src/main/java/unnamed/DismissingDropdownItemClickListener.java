/*
 * Copies the toString of the picked dropdown entry into autoCompleteView, closes the dropdown, and
 * moves focus to editText when that text is non-empty.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

/** Dismissing version of the Item onclick listener. */
public class DismissingDropdownItemClickListener implements AdapterView.OnItemClickListener {
    public final ReportFragment owner;

    public final AutoCompleteTextView autoCompleteView;

    public final EditText editText;

    public DismissingDropdownItemClickListener(ReportFragment owner,
                                        AutoCompleteTextView autoCompleteView, EditText editText) {
        this.owner = owner;
        this.autoCompleteView = autoCompleteView;
        this.editText = editText;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // set this value in TextView
        autoCompleteView.setText(adapterView.getItemAtPosition(i).toString());
        // setText on an AutoCompleteTextView runs filtering and can show the list again, so it is
        // closed explicitly afterwards.
        autoCompleteView.dismissDropDown();
        // An entry whose text is empty leaves focus where it is.
        if (adapterView.getItemAtPosition(i).toString().length() > 0) {
            editText.requestFocus();
        }
    }
}
