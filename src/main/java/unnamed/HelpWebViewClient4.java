/*
 * Adds nothing to HelpWebViewClient; the report is passed to its constructor as the host whose
 * context opens outside links.
 */
package unnamed;

import info.zalmenia.inventory.activity.Revenue_item_Report;

/** Keeps the bundled help page inside its WebView; outside links (http, mailto, tel) open in the device's apps. */
public class HelpWebViewClient4 extends HelpWebViewClient {

    public HelpWebViewClient4(Revenue_item_Report host) {
        super(host);
    }
}
