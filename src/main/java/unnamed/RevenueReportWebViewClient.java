/*
 * Adds nothing to HelpWebViewClient; it only lets the customer revenue report be passed as the
 * host.
 */
package unnamed;

import info.zalmenia.inventory.activity.Revenue_customer_Report;

/** Keeps the bundled help page inside its WebView; outside links (http, mailto, tel) open in the device's apps. */
public class RevenueReportWebViewClient extends HelpWebViewClient {

    public RevenueReportWebViewClient(Revenue_customer_Report host) {
        super(host);
    }
}
