package unnamed;

import android.os.Handler;
import android.os.Message;

// Ends the nested message loop that CustomerLedgerFragment.editSelectedCustomer waits in once
// the customer dialog has saved or closed.
public class EditResultCallback extends Handler {
    public final CustomerLedgerFragment fragment;

    public EditResultCallback(CustomerLedgerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        throw new RuntimeException();
    }
}
