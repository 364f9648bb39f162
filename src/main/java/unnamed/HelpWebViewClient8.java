package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import info.zalmenia.inventory.activity.Money_Balance_Report;

/**
 * Keeps help links inside the help WebView and shows the report's help section once loaded.
 */
public class HelpWebViewClient8 extends WebViewClient {
    public final Money_Balance_Report report;

    public HelpWebViewClient8(Money_Balance_Report report) {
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
