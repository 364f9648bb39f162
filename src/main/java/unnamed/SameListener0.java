/*
 * A dialog button listener that calls the item balance fragment's requestStoragePermission; the
 * dialog and the button index are ignored.
 */
package unnamed;

import android.content.DialogInterface;

// "Yes" on ItemBalanceFragment's permission notice: asks for the storage permission again.
public class SameListener0 implements DialogInterface.OnClickListener {
    public final ItemBalanceFragment fragment;

    public SameListener0(ItemBalanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.requestStoragePermission();
    }
}
