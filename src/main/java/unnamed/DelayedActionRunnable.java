/*
 * A runnable that dismisses the fragment's progress dialog and ignores any failure.
 */
package unnamed;

// Closes CustomerStatementFragment's "Processing..." spinner after the click's work.
public class DelayedActionRunnable implements Runnable {
    public final CustomerStatementFragment fragment;

    public DelayedActionRunnable(CustomerStatementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            // Any exception, such as from a null dialog, is swallowed, so the runnable never
            // crashes the thread that runs it.
            fragment.progressDialog.dismiss();
        } catch (Exception e) {
        }
    }
}
