/*
 * Worker-thread reload for Offers. buildCursor runs off the UI thread, then the list fill and the
 * progress hide are posted back with runOnUiThread.
 */
package unnamed;

import android.database.Cursor;

import info.zalmenia.inventory.activity.Offers;

/**
 * Builds the offers cursor off the UI thread, then fills the list on it.
 */
public class ReloadRunnable implements Runnable {
    public final Offers offers;

    public ReloadRunnable(Offers offers) {
        this.offers = offers;
    }

    @Override
    public void run() {
        offers.buildCursor();
        // Copying currentCursor into a final local pins this build's cursor for the UI task.
        final Cursor cursor = offers.currentCursor;
        offers.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                offers.populateFromCursor(cursor);
                offers.showProgress(false);
            }
        });
    }
}
