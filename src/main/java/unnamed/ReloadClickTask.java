/*
 * Worker-thread sort for Daily_Trans_Report2. The tapped header view decides the sort, and the
 * handler gets "2" once sorting has finished.
 */
package unnamed;

import android.os.Message;
import android.view.View;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Daily_Trans_Report2;

/**
 * Sorts the journal rows by the tapped header (f1 amount, f2 date) off the UI thread, records
 * which header (1 or 2) so its arrow is shown, then posts "2" to the report's handler.
 */
public class ReloadClickTask implements Runnable {
    public final Daily_Trans_Report2 report;
    public final View view;

    public ReloadClickTask(Daily_Trans_Report2 report, View view) {
        this.report = report;
        this.view = view;
    }

    @Override
    public void run() {
        // Header ids are compared, so only f1 and f2 trigger a sort; any other view leaves
        // selectedIndex unchanged.
        if (view.getId() == R.id.f1) {
            report.sort_amount_click(view);
            report.selectedIndex = 1;
        } else if (view.getId() == R.id.f2) {
            report.toggleDateSort(view);
            report.selectedIndex = 2;
        }
        // The message is sent even when no header matched, so the handler still runs.
        Message msg = new Message();
        msg.obj = "2";
        report.handler.sendMessage(msg);
    }
}
