/*
 * Dialog button listener for Moves2 whose onClick does nothing, so a press has no effect beyond
 * the dialog's own handling.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Moves2;

public class Moves2NoOpClickListener implements DialogInterface.OnClickListener {
    public final Moves2 activity;

    public Moves2NoOpClickListener(Moves2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
