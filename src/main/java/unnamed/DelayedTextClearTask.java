/*
 * Spins until the watcher's last edit is over 600 ms old, then logs the elapsed time and current
 * text, reformats through the watcher and clears the watcher's worker-thread reference.
 */
package unnamed;

import android.util.Log;

public class DelayedTextClearTask implements Runnable {
    public final ThousandsSeparatorWatcher watcher;

    public DelayedTextClearTask(final ThousandsSeparatorWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void run() {
        // Busy-wait until no edit has happened for more than 600 ms
        while (System.currentTimeMillis() - ThousandsSeparatorWatcher.getLastEditTime(this.watcher) <= 600) {
        }
        Log.d("Debug_EditTEXT_watcher", "(System.currentTimeMillis()-after)>600 ->  " + (System.currentTimeMillis() - ThousandsSeparatorWatcher.getLastEditTime(this.watcher)) + " > " + this.watcher.editText.getText().toString());
        this.watcher.reformat();
        // Done last, so the reference stays set through both the wait and the reformat.
        ThousandsSeparatorWatcher.setWorkerThread(this.watcher, null);
    }
}
