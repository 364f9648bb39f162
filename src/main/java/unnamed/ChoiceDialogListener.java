/*
 * Dialog click listener that reports a fixed choice code and the whole item list to a callback.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.Arrays;

public final class ChoiceDialogListener implements DialogInterface.OnClickListener {
    public final ChoiceDialogHelper.Callback callback;
    public final int which;
    public final String[] items;

    public ChoiceDialogListener(ChoiceDialogHelper.Callback callback, int which, String[] items) {
        this.callback = callback;
        this.which = which;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        // The clicked index is ignored. The callback gets the which value fixed at construction,
        // and Arrays.asList wraps the items array itself rather than copying it.
        callback.onChoice(which, Arrays.asList(items));
    }
}
