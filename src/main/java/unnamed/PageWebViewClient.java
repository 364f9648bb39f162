/*
 * WebView client that keeps link navigation inside the same WebView and, when a page finishes
 * loading, calls the page's DisplayItem_details script with the fixed arguments 2, 8 and 7.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class PageWebViewClient extends WebViewClient {

    public final DatabaseHelper owner;
    public PageWebViewClient(DatabaseHelper owner) {
        this.owner=owner;}

    @Override
    public void onPageFinished(WebView view, String url) {

        view.loadUrl("javascript:DisplayItem_details('"
                + 2 + "','" + 8
                + "','" + 7 + "')");

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Returning true tells WebView the app has handled the URL by loading it itself.
        return true;
    }


}
