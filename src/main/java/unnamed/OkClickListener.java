/*
 * Dialog OK handler that first clears the report fragment's busy flag and then posts an empty
 * message to the given Handler. When that message is handled, the fragment is already marked not
 * busy.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

public class OkClickListener implements DialogInterface.OnClickListener {
        public void onClick(DialogInterface dialog, int which) {
            ReportFragment.setBusy(owner, false);
            replyHandler.sendMessage(replyHandler.obtainMessage());
        }
        public final ReportFragment owner;
        public final Handler replyHandler;

        public OkClickListener(final ReportFragment fr, final Handler handler) {
            owner = fr;
            this.replyHandler = handler;
        }

    }
