/*
 * Runnable that dismisses a given Snackbar when run, so the dismissal can be scheduled; the helper
 * reference is kept alongside it.
 */
package unnamed;

import android.support.design.widget.Snackbar;

/**
 * Dismisses a Snackbar
 */
public class SnackbarDismissTask implements Runnable {
    // the delegate object
    public final DatabaseHelper helper;
    // the Snackbar
    public final Snackbar sn;

    public SnackbarDismissTask(DatabaseHelper helper, Snackbar snack) {
        this.helper = helper;
        sn = snack;
    }

    @Override
    public void run() {
        sn.dismiss();
    }
}
