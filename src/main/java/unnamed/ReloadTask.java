package unnamed;

import android.os.Message;

import info.zalmenia.inventory.activity.Moves2;

/** Runs the list query off the UI thread, then hands the cursor over through the screen's handler. */
public class ReloadTask implements Runnable {
    public Moves2 moves;

    public ReloadTask(Moves2 moves) {
        this.moves = moves;
    }

    @Override
    public void run() {
        if (moves != null) {
            moves.loadCursor();
            Message msg = new Message();
            msg.obj = "0";
            moves.refreshHandler.sendMessage(msg);
        }
    }
}
