/*
 * Handler that reacts to a DateFragment's messages by the text of their object: "0" refreshes with
 * the fragment's pending state, "1" opens the report's PDF file.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

public class OwnerMessageHandler extends Handler {

    public final DateFragment owner;
    public OwnerMessageHandler(final DateFragment owner){
        this.owner=owner;}


    @Override
    public void handleMessage(Message msg) {
        Log.d("msg=",""+msg.obj);

        // msg.obj must be non-null, since toString is called on it for each comparison.
        if(msg.obj.toString().equals("0")){
            owner.refresh(owner.pendingState);

        }
        else if(msg.obj.toString().equals("1")){
            owner.databaseHelper.openPdf(owner.databaseHelper.getFileName(owner.reportId)
                    +  ".pdf");

        }
        // Runs for every message, including after the "0" and "1" branches.
        owner.refresh(false);
    }
}
