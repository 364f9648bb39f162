/*
 * Handler bound to the looper of the thread that creates it. Each message carries a text tag in
 * obj, and every message, matched or not, ends by hiding the progress indicator.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import info.zalmenia.inventory.activity.item_price_exp;

/**
 * UI side of the price list's background work: "0" shows the loaded prices, "1" opens the PDF.
 */
public class ItemPriceUiHandler extends Handler {
    public final item_price_exp activity;

    public ItemPriceUiHandler(item_price_exp activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // A null obj becomes "null" and matches neither tag; tag "0" is ignored while cr is null.
        if ("0".equals(String.valueOf(msg.obj)) && activity.cr != null) {
            activity.fillList(activity.cr);
        } else if ("1".equals(String.valueOf(msg.obj))) {
            // The PDF name is the report group text for TITLE_NAME plus the ".pdf" suffix.
            activity.dbHelper.openPdf(activity.dbHelper.queryReportGroups(activity.TITLE_NAME) + ".pdf");
        }
        activity.showProgress(false, activity);
    }
}
