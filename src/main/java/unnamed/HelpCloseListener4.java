package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Money_Balance_Report;

/**
 * Closes the help dialog of the money balance report.
 */
public class HelpCloseListener4 implements DialogInterface.OnClickListener {
    public final Money_Balance_Report report;

    public HelpCloseListener4(Money_Balance_Report report) {
        this.report = report;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
