package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import info.zalmenia.inventory.activity.Accounts_Total_Report;

/**
 * Keeps help links inside the help WebView and shows the report's help section once loaded.
 */
public class HelpWebViewClient2 extends WebViewClient {
    public final Accounts_Total_Report report;

    public HelpWebViewClient2(Accounts_Total_Report report) {
        this.report = report;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        view.loadUrl("javascript:DisplayItem_details('2','8','7')");
    }
}
