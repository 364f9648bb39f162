/*
 * Handles a pick from an autocomplete drop-down. It copies the chosen item's text into the
 * autocomplete field and closes the list. When that text is not empty, it moves focus to a second
 * text field so entry can continue there.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import info.zalmenia.inventory.activity.Customer_Det_List_edit5;

public class AutoCompleteItemClickListener3 implements AdapterView.OnItemClickListener {

    public final Customer_Det_List_edit5 listEdit;
    public final AutoCompleteTextView view;
    public final EditText text;

    public AutoCompleteItemClickListener3(final Customer_Det_List_edit5 listEdit,
                                          final AutoCompleteTextView view,
                                          final EditText text) {
        this.listEdit = listEdit;
        this.view = view;
        this.text = text;
    }

    @Override
    public void onItemClick(final AdapterView<?> av,
                            final View v,
                            final int i,
                            final long l) {
        // The field shows the item's toString(). The code fetches it again below for the length
        // check, using the same position i.
        view.setText(av.getItemAtPosition(i).toString());
        view.dismissDropDown();
        // An item whose text is empty leaves focus in the autocomplete field.
        if (av.getItemAtPosition(i).toString().length() > 0) {
            /*
             * Activate the text field now.
             */
            text.requestFocus();
        }
    }
}
