/*
 * Task that refreshes the host's data, then posts a message with obj "0" to the host's handler to
 * report completion.
 */
package unnamed;

import android.os.Message;

public class MainHostRunnable implements Runnable {
    public final ClickOwnerB host;

    public MainHostRunnable(ClickOwnerB owner) {
        this.host = owner;
    }

    @Override
    public void run() {
        host.refreshData();
        Message message = new Message();
        message.obj = "0";
        host.handler.sendMessage(message);
    }
}
