package unnamed;

import info.zalmenia.inventory.activity.Money_Balance_Report;

/**
 * Gives Money_Balance_Report's help view the link handling of DailyDocReportWebViewClient
 * unchanged.
 */
public class HelpWebViewClient8 extends DailyDocReportWebViewClient {

    public HelpWebViewClient8(Money_Balance_Report report) {
        super(report);
    }
}
