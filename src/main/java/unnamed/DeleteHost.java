/*
 * Wraps a Screen, so the delete dialog can call deleteRecord and get an application context
 * without depending on a concrete activity.
 */
package unnamed;

import android.content.Context;

// Holds the screen whose record the delete dialog removes (DeleteConfirmListener3).
public class DeleteHost {
    /** The screen the dialog acts on. */
    public interface Screen {
        void deleteRecord();

        Context getApplicationContext();
    }

    public final Screen activity;

    public DeleteHost(Screen activity) {
        this.activity = activity;
    }
}
