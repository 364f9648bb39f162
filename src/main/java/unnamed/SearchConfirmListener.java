package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Moves2;

/**
 * Search button of an advanced-search dialog. Moves2 replaces this button's listener after show()
 * (MovesInputClickListener), so the builder's listener only closes the dialog.
 */
public class SearchConfirmListener implements DialogInterface.OnClickListener {
    public Moves2 moves;

    public SearchConfirmListener(Moves2 moves) {
        this.moves = moves;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
