/*
 * Yes button of ReportFragment3's year-closing prompt. It asks dbHelper for the closing year,
 * closes that year, dismisses the dialog and shows the done toast.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import info.zalmenia.inventory.R;

/**
 * Closes the financial year once the yearly backup has been taken.
 */
public class ConfirmYearListener implements DialogInterface.OnClickListener {
    public final ReportFragment3 fragment;

    public ConfirmYearListener(ReportFragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // closeYear runs inside the click, before the dialog is dismissed. The toast follows only
        // if it returns normally.
        fragment.dbHelper.closeYear(fragment.dbHelper.getClosingYear());
        dialog.dismiss();
        Toast.makeText(fragment.getActivity(), R.string.done, Toast.LENGTH_SHORT).show();
    }
}
