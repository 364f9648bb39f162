/*
 * When a row is tapped, reads that row's CustomerRecord from the adapter and, unless its
 * transaction id is "0", opens it through reportDb.showTransaction. The call passes F1 with every
 * hyphen removed and the report's branch name.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import info.zalmenia.inventory.activity.Revenue_item_Report_Det;

public class RevenueItemClickListener implements AdapterView.OnItemClickListener {
    public final Revenue_item_Report_Det report;

    public RevenueItemClickListener(Revenue_item_Report_Det report) {
        this.report = report;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        CustomerRecord recordItem = (CustomerRecord) this.report.listView.getAdapter().getItem(i);
        // Rows with id "0" are skipped. For others, an F1 of "12-34" would be passed as "1234".
        if (!recordItem.getTransactionId().equals("0")) {
            this.report.reportDb.showTransaction(this.report, recordItem.getTransactionId(), recordItem.getF1().replaceAll("-", ""), this.report.branchName);
        }
    }
}
