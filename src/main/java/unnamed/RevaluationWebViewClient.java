/*
 * WebView client for the currency revaluation report. It calls the page's DisplayItem_details
 * script with fixed arguments each time a page finishes loading, and it keeps followed links
 * inside the same WebView.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import info.zalmenia.inventory.activity.Revaluation_Currency_Report;

public class RevaluationWebViewClient extends WebViewClient {
    public final Revaluation_Currency_Report report;

    public RevaluationWebViewClient(Revaluation_Currency_Report report) {
        this.report = report;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        view.loadUrl("javascript:DisplayItem_details('2','8','7')");
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Returning true after loading the URL here means the link opens in this WebView and not
        // in another app.
        return true;
    }
}
