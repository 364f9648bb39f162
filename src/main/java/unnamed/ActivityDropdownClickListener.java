/*
 * Click listener for the calculator screen. It first has the screen's uiHelper prepare itself
 * against the hosting activity, then gives the adapter, auto-complete field and quantity field to
 * handleDropdownClick.
 */
package unnamed;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

public class ActivityDropdownClickListener implements View.OnClickListener {
    public final ArrayAdapter adapter;
    public final CalcActivity fragment;
    public final EditText editText;
    public final AutoCompleteTextView textView;

    public ActivityDropdownClickListener(final CalcActivity support_fragement, final ArrayAdapter arrayAdapter, final AutoCompleteTextView autoCompleteTextView, final EditText editQty) {
        this.fragment = support_fragement;
        this.adapter = arrayAdapter;
        this.textView = autoCompleteTextView;
        this.editText = editQty;
    }

    @Override
    public void onClick(final View view) {
        // Preparation runs first, so the helper is already set up for the current activity when
        // handleDropdownClick runs.
        this.fragment.uiHelper.prepare(this.fragment.getActivity());
        this.fragment.handleDropdownClick(this.adapter, this.textView, this.editText);
    }
}
