/*
 * WebView client for the trial balance report. It runs DisplayItem_details with fixed arguments
 * after each page finishes loading, and it loads followed links in the same WebView.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import info.zalmenia.inventory.activity.Trail_Balance_Report;

public class TrailBalanceWebViewClient extends WebViewClient {
    public final Trail_Balance_Report report;

    public TrailBalanceWebViewClient(Trail_Balance_Report report) {
        this.report = report;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        String jsUrl = "javascript:DisplayItem_details('2','8','7')";
        view.loadUrl(jsUrl);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Returns true so the link stays in this WebView after loadUrl.
        return true;
    }
}
