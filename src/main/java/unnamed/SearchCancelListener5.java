/*
 * On a dialog click, resets the report's dateMode to 0 and reloads its data. Any exception from
 * either step is swallowed, so the click handler itself never throws.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Revenue_item_Report;

public class SearchCancelListener5 implements DialogInterface.OnClickListener {

    public final Revenue_item_Report report;

    public SearchCancelListener5(Revenue_item_Report report) {

        this.report = report;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        try {

            report.dateMode = 0;
            report.reloadData();
        }
        catch (Exception ignored) {}
    }
}
