/*
 * Unit_item_edit's message handler: on "1" it opens the PDF named helper.toText(title) plus
 * ".pdf"; any other message is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import info.zalmenia.inventory.old.Unit_item_edit;

/**
 * UI side of Unit_item_edit's print task: "1" opens the written PDF.
 */
public class UiHandler2 extends Handler {
    public final Unit_item_edit activity;

    public UiHandler2(Unit_item_edit activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if ("1".equals(String.valueOf(msg.obj)))
            activity.helper.openPdf(activity.helper.toText(activity.title) + ".pdf");
    }
}
