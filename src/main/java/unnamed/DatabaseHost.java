/*
 * Wraps one Screen so the dialog listener can reach its reload hook and application context.
 */
package unnamed;

import android.content.Context;

// Holds the screen whose database the dialog reloads (SqlErrorDialogListener3).
public class DatabaseHost {
    /** The screen the dialog acts on. */
    public interface Screen {
        void reloadDatabase();

        Context getApplicationContext();
    }

    public final Screen activity;

    public DatabaseHost(Screen activity) {
        this.activity = activity;
    }
}
