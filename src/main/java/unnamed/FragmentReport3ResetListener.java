/*
 * Dialog button handler that sets the item-balance fragment's dateMode to 0 and restarts loading;
 * it does not dismiss the dialog itself, and any exception is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Frag_Report3_item_balance;

public class FragmentReport3ResetListener implements DialogInterface.OnClickListener {
    public final Frag_Report3_item_balance fragment;

    public FragmentReport3ResetListener(Frag_Report3_item_balance fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        try {
            fragment.dateMode = 0;

            fragment.startLoading();

        } catch (Exception ignored) {
        }
    }
}
