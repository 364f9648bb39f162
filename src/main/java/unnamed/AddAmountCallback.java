/*
 * A ConfirmHandler bound to a CustomerLedgerFragment; it adds no behaviour of its own.
 */
package unnamed;

// Ends the nested message loop that CustomerLedgerFragment.amount_add_btn waits in once the
// customer dialog has saved or closed.
public class AddAmountCallback extends ConfirmHandler {

    public AddAmountCallback(CustomerLedgerFragment fragment) {
        super(fragment);
    }
}
