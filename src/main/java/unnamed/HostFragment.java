/*
 * Wraps one Screen, whose two methods let the confirm dialog run the chosen action and reach the
 * screen's Context.
 */
package unnamed;

import android.content.Context;

// Holds the page whose action the confirm dialog runs (ConfirmActionListener).
public class HostFragment {
    /** The screen the dialog acts on. */
    public interface Screen {
        void runConfirmedAction();

        Context getActivity();
    }

    /**
     * Fixed at construction and read by the dialog's listener.
     */
    public final Screen owner;

    public HostFragment(Screen owner) {
        this.owner = owner;
    }
}
