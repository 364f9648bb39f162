/*
 * Shows clearButton while editText holds any text and hides it once the text is empty, re-checking
 * after every edit; View.GONE also removes the button from the layout.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class ClearButtonVisibilityWatcher implements TextWatcher {

    public final DatabaseHelper owner;
    public final EditText editText;
    public final Button clearButton;

    public ClearButtonVisibilityWatcher(final DatabaseHelper owner, final EditText editText, final Button clearButton) {
        this.owner = owner;
        this.editText = editText;
        this.clearButton = clearButton;
    }

    @Override
    public void afterTextChanged(final Editable s) {
        // Reads the text from editText rather than from the Editable argument, and a length of 0
        // hides the button.
        if (editText.getText().toString().length() > 0) {
            clearButton.setVisibility(View.VISIBLE);
        } else {
            clearButton.setVisibility(View.GONE);
        }
    }

    /**
     * Only afterTextChanged reacts to edits; this callback and onTextChanged do nothing.
     */
    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
    }
}
