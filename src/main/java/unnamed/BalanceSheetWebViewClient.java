/*
 * Keeps link navigation inside the report WebView and, after each page finishes loading, calls the
 * page's DisplayItem_details script with fixed arguments.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import info.zalmenia.inventory.activity.Balance_Sheet_Report;

public class BalanceSheetWebViewClient  extends WebViewClient {
    public final Balance_Sheet_Report reportActivity;

    public BalanceSheetWebViewClient(Balance_Sheet_Report report) {
        this.reportActivity = report;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Returning true tells WebView the load was handled here, because the URL was already
        // loaded into the same view.
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        view.loadUrl("javascript:DisplayItem_details('2','8','7')");
    }
}
