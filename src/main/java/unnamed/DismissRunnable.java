/*
 * Runnable that dismisses the dialog held by an AmountActivity when it runs.
 */
package unnamed;

public class DismissRunnable implements Runnable {

    public final AmountActivity host;

    public DismissRunnable(AmountActivity amountActivity) {
        this.host = amountActivity;
    }

    @Override
    public void run() {
        host.dialog.dismiss();
    }
}
