package unnamed;

import android.os.Handler;
import android.os.Message;

// Ends the nested message loop that CustomerLedgerFragment.amount_add_btn waits in once the
// customer dialog has saved or closed.
public class AddAmountCallback extends Handler {
    public final CustomerLedgerFragment fragment;

    public AddAmountCallback(CustomerLedgerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        throw new RuntimeException();
    }
}
