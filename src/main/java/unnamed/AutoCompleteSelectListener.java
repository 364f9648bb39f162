/*
 * When a suggestion is picked from a list, copies its text into the from field and moves input
 * focus to the to field, so entry continues there.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import info.zalmenia.inventory.old.Unit_item_edit;

public class AutoCompleteSelectListener implements AdapterView.OnItemClickListener
{
    public final AutoCompleteTextView toEdit;
    public final AutoCompleteTextView fromEdit;
    public final Unit_item_edit unitEdit;

    public AutoCompleteSelectListener(Unit_item_edit unitEdit, AutoCompleteTextView fromEdit, AutoCompleteTextView toEdit)
    {
        this.unitEdit = unitEdit;
        this.fromEdit = fromEdit;
        this.toEdit = toEdit;
    }

    @Override
    public void onItemClick(AdapterView<?> l, View v, int position, long id) {
        // The text comes from the item's toString(), so any element type the adapter holds can be
        // shown.
        fromEdit.setText(l.getItemAtPosition(position).toString());
        toEdit.requestFocus();
    }
}
