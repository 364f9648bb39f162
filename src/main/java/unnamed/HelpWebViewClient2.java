/*
 * Gives Accounts_Total_Report's help view the link handling of DailyDocReportWebViewClient
 * unchanged.
 */
package unnamed;

import info.zalmenia.inventory.activity.Accounts_Total_Report;

public class HelpWebViewClient2 extends DailyDocReportWebViewClient {

    public HelpWebViewClient2(Accounts_Total_Report report) {
        super(report);
    }
}
