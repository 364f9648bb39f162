/*
 * Closes the progress dialog held by the owning ClickHandler each time this runnable runs.
 */
package unnamed;

public class DismissRunnable3 implements Runnable {
    public final ClickHandler owner;

    public DismissRunnable3(ClickHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.progressDialog.dismiss();
    }
}
