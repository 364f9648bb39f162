package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Accounts_Total_Report;
import info.zalmenia.inventory.activity.Frag_Report2_amount_exp;

/**
 * Positive button of an advanced search dialog. The screen replaces the button's handler with
 * its own search listener once the dialog shows, so this only closes the dialog.
 */
public class SearchClickListener implements DialogInterface.OnClickListener {
    public final Object owner;

    public SearchClickListener(Accounts_Total_Report report) {
        this.owner = report;
    }

    public SearchClickListener(ItemReportFragment fragment) {
        this.owner = fragment;
    }

    public SearchClickListener(Frag_Report2_amount_exp report) {
        this.owner = report;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
