/*
 * On a click, asks the database helper to open a pop-up list of the adapter's items for one
 * auto-complete field. The context, adapter and field are fixed at construction, so each listener
 * instance always opens the same field's list.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

/**
 * Invokes the screen to show the list of items for an Autocompletion text field.
 */
public class AutocompleteClickListener implements View.OnClickListener {
    /**
     * the delegate object
     */
    public final DatabaseHelper helper;
    /**
     * the current rendering context
     */
    public final Context rootContext;

    /**
     * the Autocompletion adapter object
     */
    public final ArrayAdapter adp;
    /**
     * the Autocompletion text field
     */
    public final AutoCompleteTextView txt;

    /**
     * Creates a new {@code AutocompleteClickListener} object with the specified delegate,
     * UI context, Autocompletion adapter and text field.
     */
    public AutocompleteClickListener(DatabaseHelper helper, Context context, ArrayAdapter adapter,
            AutoCompleteTextView text) {
        this.helper = helper;
        rootContext = context;
        adp = adapter;
        txt = text;
    }

    @Override
    public void onClick(View view) {
        // The clicked view itself is not passed on; only the stored context, adapter and field
        // reach the helper, so this listener can be attached to any view that should open this
        // field's list.
        helper.showPopupList(rootContext, adp, txt);
    }
}
