/*
 * Loads each navigation passed to shouldOverrideUrlLoading in the same WebView and records it with
 * MainActivity.setCurrentUrl. When a page finishes, it stops the swipe-refresh spinner and focuses
 * the send_to_topic_message element through JavaScript. On a load error it replaces the page with
 * about:blank.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import info.zalmenia.inventory.fcm.MainActivity;

public class MainWebViewClient extends WebViewClient {
    
    public MainWebViewClient(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        this.activity.swipeRefreshLayout.setRefreshing(false);
        webView.loadUrl("javascript:document.getElementById(\"send_to_topic_message\").focus()");
    }

    @Override
    public void onReceivedError(WebView webView, int i, String str, String str2) {
        super.onReceivedError(webView, i, str, str2);
        webView.loadUrl("about:blank");
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString) {
        paramWebView.loadUrl(paramString);
        MainActivity.setCurrentUrl(this.activity, paramString);
        return true;
    }

    public final MainActivity activity;
}
