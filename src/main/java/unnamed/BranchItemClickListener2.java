/*
 * Item-click handler for a suggestion list that writes the chosen item's toString() text into the
 * autocomplete field.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import info.zalmenia.inventory.old.BranchList_edit;

public class BranchItemClickListener2 implements AdapterView.OnItemClickListener{
    public final BranchList_edit listEdit;
    public final AutoCompleteTextView textView;

    public BranchItemClickListener2(BranchList_edit listEdit, AutoCompleteTextView textView){
        this.listEdit = listEdit;
        this.textView = textView;
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The item is read through the adapter view by position, not from the clicked row view, so
        // the text is whatever the adapter holds there.
        textView.setText(adapterView.getItemAtPosition(i).toString());
    }
}
