/*
 * Sets the search type back to 0 on whichever report built it, then reloads that report: the money
 * balance report and the item report start their loaders, and the bills list reloads through
 * loadData.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Money_Balance_Report;

/**
 * Cancel button of a report's advanced search: back to the unfiltered report.
 */
public class SearchCancelListener implements DialogInterface.OnClickListener {
    /**
     * Holds whichever of the three screens was passed in; onClick chooses its branch with
     * instanceof checks.
     */
    public final Object owner;

    public SearchCancelListener(Money_Balance_Report report) {
        this.owner = report;
    }

    public SearchCancelListener(ItemReportFragment fragment) {
        this.owner = fragment;
    }

    public SearchCancelListener(info.zalmenia.inventory.activity.Bills2_ bills) {
        this.owner = bills;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is closed first, so the reload starts after it is gone.
        dialog.dismiss();
        if (owner instanceof Money_Balance_Report) {
            Money_Balance_Report r = (Money_Balance_Report) owner;
            r.searchType = 0;
            r.startLoad();
        } else if (owner instanceof info.zalmenia.inventory.activity.Bills2_) {
            info.zalmenia.inventory.activity.Bills2_ b = (info.zalmenia.inventory.activity.Bills2_) owner;
            b.searchType = 0;
            b.loadData(true, "");
        } else if (owner instanceof ItemReportFragment) {
            ItemReportFragment f = (ItemReportFragment) owner;
            f.searchType = 0;
            f.startLoad();
        }
    }
}
