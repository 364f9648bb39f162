/*
 * Once a page finishes loading, runs the page's DisplayItem_details script with fixed arguments,
 * and loads every requested link in this same WebView.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class DisplayItemWebViewClient extends WebViewClient {
    public final CustomerLedgerFragment webBridge;

    public DisplayItemWebViewClient(CustomerLedgerFragment dbBridge2) {
        this.webBridge = dbBridge2;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        webView.loadUrl("javascript:DisplayItem_details('5','6','8')");
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true tells the WebView that this client has handled the navigation itself.
        view.loadUrl(url);
        return true;
    }

}
