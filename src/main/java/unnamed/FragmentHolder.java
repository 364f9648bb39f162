/*
 * Plain holder that hands a Screen to a dialog listener; the Screen supplies both the context and
 * the action to run.
 */
package unnamed;

import android.content.Context;

// Holds the page whose SQL action the dialog runs (SqlActionDialogListener).
public class FragmentHolder {
    /** The screen the dialog acts on. */
    public interface Screen {
        void performSqlAction();

        Context getActivity();
    }

    public final Screen fragment;

    public FragmentHolder(Screen fragment) {
        this.fragment = fragment;
    }
}
