/*
 * Shows the platform clear-all drawable at the left edge of an AutoCompleteTextView while the
 * field contains text, and removes it when the field is empty. Whatever drawable sits at the right
 * edge is kept. Only onTextChanged does work; the other two callbacks are empty.
 */
package unnamed;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.AutoCompleteTextView;

public class ClearIconTextWatcher2 implements TextWatcher {
    public final DatabaseHelper owner;
    public final AutoCompleteTextView textView;
    public final Context context;

    public ClearIconTextWatcher2(DatabaseHelper owner, AutoCompleteTextView textView, Context context) {
        this.owner = owner;
        this.textView = textView;
        this.context = context;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Logic on when to show the clear Input Icon
        if (charSequence.length() > 0) {
            // Index 2 of getCompoundDrawables is the right-hand drawable, so passing it back keeps
            // the right side as it was. Only the left slot changes, and the top and bottom slots
            // are set to null.
            textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, android.R.drawable.ic_notification_clear_all), null, textView.getCompoundDrawables()[2], null);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, textView.getCompoundDrawables()[2], null);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
