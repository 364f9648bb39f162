package unnamed;

import android.content.DialogInterface;

/**
 * Leaves the year open; the backup already taken stays.
 */
public class CancelYearListener implements DialogInterface.OnClickListener {
    public final ReportFragment3 fragment;

    public CancelYearListener(ReportFragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
