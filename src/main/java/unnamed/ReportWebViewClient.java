/*
 * WebView client that keeps link navigation inside the same WebView. After each page finishes
 * loading, it calls the page's DisplayItem_details script function with fixed arguments.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class ReportWebViewClient extends WebViewClient {

    public final AdapterHelper helper;

    public ReportWebViewClient(AdapterHelper helper) {
        this.helper = helper;
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        view.loadUrl(url);
        // Returning true tells the WebView the URL is handled here, after loadUrl has already
        // loaded it in place.
        return true;
    }

    @Override
    public void onPageFinished(final WebView view, final String url) {
        view.loadUrl("javascript:DisplayItem_details('2','8','7')");
    }


}
