/*
 * Click handler that forwards the clicked view to the report's sort_amount_click. Any exception it
 * throws is caught and dropped, so a failed sort neither crashes nor shows a message.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Revenue_item_Report;

public class SortAmountClickListener implements android.view.View.OnClickListener {
    public SortAmountClickListener(Revenue_item_Report report) {
        this.report = report;
    }

    @Override
    public void onClick(View view) {
        try {
            report.sort_amount_click(view);
        }catch (Exception e){

        }
    }

    public final Revenue_item_Report report;
}
