/*
 * Runnable that applies the sort matching the clicked column header, records which sort ran in
 * pendingAction, and then posts a message whose obj is "2" to the report's handler.
 */
package unnamed;

import android.os.Message;
import android.view.View;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Daily_Doc_Report2;

public class SortRunnable implements Runnable {

        public final Daily_Doc_Report2 report;
        public final View view;

        public SortRunnable(Daily_Doc_Report2 report, View view) {
            this.report = report;
            this.view = view;
        }

        @Override
        public void run() {
            // Ids f5, f2 and f1 set pendingAction to 3, 2 and 1; any other id skips sorting and
            // leaves pendingAction as it was, but the message is still sent.
            switch (view.getId()) {
                case R.id.f5:
                    report.sort_remarks_click(view);
                    report.pendingAction = 3;
                    break;
                case R.id.f2:
                    report.toggleDateSort(view);
                    report.pendingAction = 2;
                    break;
                case R.id.f1:
                    report.sort_amount_click(view);
                    report.pendingAction = 1;
                    break;
            }
            Message msg = new Message();
            msg.obj = "2";
            report.handler.sendMessage(msg);
        }
}
