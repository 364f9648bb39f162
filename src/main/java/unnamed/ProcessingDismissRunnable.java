/*
 * Runnable that dismisses the owner fragment's processingDialog each time it is run.
 */
package unnamed;

public class ProcessingDismissRunnable implements Runnable {
    public final CustomerLedgerFragment owner;

    public ProcessingDismissRunnable(CustomerLedgerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.processingDialog.dismiss();
    }
}
