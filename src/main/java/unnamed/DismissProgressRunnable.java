/*
 * Dismisses the fragment's processingDialog; as a Runnable it can be posted to a handler or a
 * thread.
 */
package unnamed;

// Closes CustomerLedgerFragment2's "Processing..." spinner.
public class DismissProgressRunnable implements Runnable {
    public final CustomerLedgerFragment2 fragment;

    public DismissProgressRunnable(CustomerLedgerFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Any exception here, for example from a null dialog, is ignored.
        try {
            fragment.processingDialog.dismiss();
        } catch (Exception e) {
        }
    }
}
