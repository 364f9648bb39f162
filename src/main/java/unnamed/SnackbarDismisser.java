/*
 * A Runnable that dismisses the given Snackbar when it runs. The Bill_edit reference is held but
 * not read.
 */
package unnamed;

import android.support.design.widget.Snackbar;

import info.zalmenia.inventory.activity.Bill_edit;

public class SnackbarDismisser implements Runnable {
    public final Bill_edit editActivity;
    public final Snackbar snackbar;

    public SnackbarDismisser(Bill_edit editActivity, Snackbar snackbar) {
        this.editActivity = editActivity;
        this.snackbar = snackbar;
    }

    @Override
    public void run() {
        snackbar.dismiss();
    }
}
