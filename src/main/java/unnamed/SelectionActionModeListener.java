/*
 * A plain holder; the Screen interface lets any screen that has deleteSelectedRows be passed.
 */
package unnamed;

import android.content.Context;

// Holds the screen whose selected rows the delete dialog removes (ItemDeleteListener2).
public class SelectionActionModeListener {
    /** The screen the dialog acts on. */
    public interface Screen {
        void deleteSelectedRows();

        /**
         * Matches the method Context already has, so an Activity that implements Screen satisfies
         * it without extra code.
         */
        Context getApplicationContext();
    }

    public final Screen activity;

    public SelectionActionModeListener(Screen activity) {
        this.activity = activity;
    }
}
