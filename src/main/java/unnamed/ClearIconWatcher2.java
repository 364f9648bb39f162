/*
 * Text watcher for an autocomplete field that shows a clear icon on the left side while the field
 * has text and removes it when the field is empty. Only onTextChanged acts.
 */
package unnamed;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.AutoCompleteTextView;

public class ClearIconWatcher2 implements TextWatcher {
    public final DatabaseHelper owner;
    public final AutoCompleteTextView view;
    public final Context context;

    public ClearIconWatcher2(DatabaseHelper databaseHelper, AutoCompleteTextView autoCompleteTextView, Context context1) {
        owner=databaseHelper;
        view=autoCompleteTextView;
        context=context1;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Drawables are passed left, top, right, bottom; index 2 of getCompoundDrawables is the
        // current right drawable, passed back so that only the left one changes.
        if (s.length() > 0)
            view
                    .setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(context,
                                    android.R.drawable.ic_notification_clear_all), null,
                            view.getCompoundDrawables()[2],
                            null);
        else
            view.setCompoundDrawablesWithIntrinsicBounds(null,
                    null, view.getCompoundDrawables()[2],
                    null);

    }
}
