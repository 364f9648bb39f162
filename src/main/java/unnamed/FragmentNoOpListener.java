/*
 * Dialog button handler for a ReportFragment whose click does nothing, so pressing the button only
 * closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

public class FragmentNoOpListener implements DialogInterface.OnClickListener {

    public final ReportFragment fragment;

    public FragmentNoOpListener(ReportFragment reportFragment) {
        this.fragment = reportFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
    }
}
