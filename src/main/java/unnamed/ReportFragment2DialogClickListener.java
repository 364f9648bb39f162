/*
 * Dialog click listener that keeps a ReportFragment2 reference yet takes no action on any click.
 */
package unnamed;

import android.content.DialogInterface;

public class ReportFragment2DialogClickListener implements DialogInterface.OnClickListener {
    public final ReportFragment2 owner;

    public ReportFragment2DialogClickListener(ReportFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
