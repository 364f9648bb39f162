/*
 * Web view client for the report screen that runs a JavaScript call once a page loads and keeps
 * link navigation inside the same web view.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import info.zalmenia.inventory.activity.Frag_Report2_amount_exp;

public class ReportWebViewClient2 extends WebViewClient {
    public final Frag_Report2_amount_exp activity;

    public ReportWebViewClient2(Frag_Report2_amount_exp activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Runs after every finished load, including pages reached through links.
        view.loadUrl("javascript:DisplayItem_details('5','6','0')");
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Returning true after loading the url itself keeps navigation in this view.
        return true;
    }
}
