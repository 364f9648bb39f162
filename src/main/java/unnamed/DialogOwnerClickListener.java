/*
 * Dialog button listener holding the SelectionModeCallback that created it; onClick uses neither
 * the dialog nor the button index.
 */
package unnamed;

import android.content.DialogInterface;

public class DialogOwnerClickListener implements DialogInterface.OnClickListener {

    public final SelectionModeCallback owner;

    public DialogOwnerClickListener(SelectionModeCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
