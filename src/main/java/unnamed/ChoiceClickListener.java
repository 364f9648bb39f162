/*
 * Dialog button handler that captures a value, a name array and an index and passes all three to
 * ChoiceDialogs.onChoiceSelected, ignoring the dialog and which-button.
 */
package unnamed;

import android.content.DialogInterface;

public final class ChoiceClickListener implements DialogInterface.OnClickListener {
    public final Object value;
    public final String[] names;
    public final int index;

    public ChoiceClickListener(Object value, final String[] names, final int index) {
        this.value = value;
        this.names = names;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ChoiceDialogs.onChoiceSelected(value, names, index);
    }
}
