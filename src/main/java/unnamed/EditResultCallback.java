/*
 * Passes the CustomerLedgerFragment to ConfirmHandler; all behaviour lives in that superclass.
 */
package unnamed;

// Ends the nested message loop that CustomerLedgerFragment.editSelectedCustomer waits in once
// the customer dialog has saved or closed.
public class EditResultCallback extends ConfirmHandler {

    public EditResultCallback(CustomerLedgerFragment fragment) {
        super(fragment);
    }
}
