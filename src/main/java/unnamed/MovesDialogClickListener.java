/*
 * Dialog click listener holding a Moves2 activity; its onClick takes no action for any item.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Moves2;

public class MovesDialogClickListener implements DialogInterface.OnClickListener {

    public final Moves2 moves;

    public MovesDialogClickListener(Moves2 activity) {
        this.moves = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int item) {


    }
}
