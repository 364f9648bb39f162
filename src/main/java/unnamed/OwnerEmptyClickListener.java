/*
 * Dialog button listener whose handler is empty; it stores the ReportFragment passed in but never
 * uses it on click.
 */
package unnamed;

import android.content.DialogInterface;

public class OwnerEmptyClickListener implements DialogInterface.OnClickListener {

    public final ReportFragment owner;

    public OwnerEmptyClickListener(ReportFragment owner) {
        this.owner = owner;
    }


    @Override
    public void onClick(DialogInterface dialog, int whichButton) {


    }
}
