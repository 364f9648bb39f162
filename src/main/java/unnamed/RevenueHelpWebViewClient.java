/*
 * Adds nothing to HelpWebViewClient; it only lets the item revenue detail screen be passed as the
 * host.
 */
package unnamed;

import info.zalmenia.inventory.activity.Revenue_item_Report_Det;

/** Keeps the bundled help page inside its WebView; outside links (http, mailto, tel) open in the device's apps. */
public class RevenueHelpWebViewClient extends HelpWebViewClient {

    public RevenueHelpWebViewClient(Revenue_item_Report_Det host) {
        super(host);
    }
}
