/*
 * WebViewClient that keeps every link inside the same WebView and, after each page finishes
 * loading, calls the page's DisplayItem_details2 JavaScript function with the fixed arguments '1'
 * to '4'.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import info.zalmenia.inventory.activity.Main;

public class WebViewPageListener extends WebViewClient {
    public final Main activity;

    public WebViewPageListener(Main activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        view.loadUrl("javascript:DisplayItem_details2('1','2','3','4')");
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
