/*
 * The text is the toString() of the adapter item at the clicked position, so the adapter's item
 * type decides what appears in the view.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import info.zalmenia.inventory.activity.Bill_adj;

/**
 * Copies the clicked suggestion into the text view.
 */
public class AutoCompleteItemClickListener6 implements AdapterView.OnItemClickListener {
    public final Bill_adj billAdj;
    public final AutoCompleteTextView view;

    public AutoCompleteItemClickListener6(Bill_adj billAdj, AutoCompleteTextView view) {
        this.billAdj = billAdj;
        this.view = view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // setText replaces the whole current text rather than appending; a null item here would
        // throw from toString().
        view.setText(parent.getItemAtPosition(position).toString());
    }
}
