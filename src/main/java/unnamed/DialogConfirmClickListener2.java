/*
 * Confirm-button handler for the calculator screen: it hides the soft keyboard and then passes its
 * adapter, autocomplete field and edit text to owner.addEntry, which does the actual entry.
 */
package unnamed;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

public class DialogConfirmClickListener2 implements View.OnClickListener{
    public final CalcActivity owner;
    public final ArrayAdapter adapter;
    public final AutoCompleteTextView autoCompleteView;
    public final EditText editText;

    public DialogConfirmClickListener2(CalcActivity owner, ArrayAdapter adapter, AutoCompleteTextView autoCompleteView, EditText editText){
        this.owner = owner;
        this.adapter = adapter;
        this.autoCompleteView = autoCompleteView;
        this.editText = editText;
    }
    @Override
    public void onClick(View view) {
        // Runs before addEntry, so the keyboard is hidden even if addEntry throws.
        owner.helper.hideKeyboard(owner.getActivity());
        owner.addEntry(adapter, autoCompleteView,editText);
    }
}
