/*
 * Receives status codes from the printer's connecting thread on MainActivity. Code 0 dismisses the
 * progress dialog, if there is one, and shows the connected toast; other codes are ignored here.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.printBT.MainActivity;

/**
 * Message 0 from the connecting thread: the printer socket is open.
 */
public class ConnectHandler extends Handler {
    public final MainActivity activity;

    public ConnectHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            // The progress dialog may be absent, so it is checked for null before dismiss. The
            // toast is shown either way.
            if (MainActivity.getProgressDialog(activity) != null) {
                MainActivity.getProgressDialog(activity).dismiss();
            }
            Toast.makeText(activity, R.string.print_connected, Toast.LENGTH_SHORT).show();
        }
    }
}
