/*
 * Keeps link navigation inside the WebView, and each time a page finishes loading it runs the
 * page's DisplayItem_details JavaScript function with fixed arguments.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import info.zalmenia.inventory.activity.Bills2_;

public class DisplayItemWebClient extends WebViewClient {
    public final Bills2_ ctx;

    public DisplayItemWebClient(Bills2_ ctx) {
        this.ctx = ctx;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // Returning true after loading the URL in this view tells the WebView the app has handled
        // the navigation itself.
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(final WebView webview, String url) {
        webview.loadUrl("javascript:DisplayItem_details('2','8','7')");
    }
}
