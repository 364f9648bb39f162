/*
 * Dialog listener that resets the item balance fragment's dialogMode to 0 and reloads its items.
 * Failures during the reload are swallowed silently.
 */
package unnamed;

import android.content.DialogInterface;

public class ResetListener implements DialogInterface.OnClickListener {
    public final ItemBalanceFragment owner;

    public ResetListener(ItemBalanceFragment owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
          try {
                this.owner.dialogMode = 0;
                this.owner.loadItems();
            } catch (Exception e) {
            }
    }
}
