/*
 * Wraps one Screen, so listeners can call runSql and reach the Context without depending on a
 * concrete page class.
 */
package unnamed;

import android.content.Context;

// Holds the page whose SQL the error dialog runs again (SqlErrorDialogListener4).
public class DialogOwner {
    /** The screen the dialog acts on. */
    public interface Screen {
        void runSql();

        Context getActivity();
    }

    public final Screen fragment;

    public DialogOwner(Screen fragment) {
        this.fragment = fragment;
    }
}
