/*
 * Shows a clear icon as the left compound drawable of an AutoCompleteTextView while it holds text,
 * and removes it once the text is empty.
 */
package unnamed;

import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.AutoCompleteTextView;

public class ClearIconTextWatcher5 implements TextWatcher {
    public final DatabaseHelper owner;
    public final AutoCompleteTextView view;

    public ClearIconTextWatcher5(DatabaseHelper owner, AutoCompleteTextView view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void afterTextChanged(Editable s) {}

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
            // Index 2 of getCompoundDrawables is the right (end) drawable, so passing it back
            // keeps that icon while only the left slot changes; top and bottom become null.
            this.view.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this.owner.context, android.R.drawable.ic_notification_clear_all), null, this.view.getCompoundDrawables()[2], null);
            return;
        }
        // Reached when the length is 0, such as after deleting the last character, and clears only
        // the left slot.
        final AutoCompleteTextView view = this.view;
        view.setCompoundDrawablesWithIntrinsicBounds(null, null, view.getCompoundDrawables()[2], null);
    }
}
