/*
 * A WebViewClient that loads every requested URL in the same WebView. When a page finishes
 * loading, it calls the page's DisplayItem_details JavaScript function with three fixed string
 * arguments.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import info.zalmenia.inventory.activity.Offers;

public class InventoryWebViewClient extends WebViewClient {

    public final Offers offers;

    public InventoryWebViewClient(Offers offers) {
        this.offers = offers;
    }

    @Override
    public void onPageFinished(WebView view, String url){
        //This method will be executed once the page is finished loading.
        String value = "'2','8','7'";
        view.loadUrl("javascript:DisplayItem_details("+value+")");
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Returning true tells WebView that the URL has been handled, since loadUrl was already
        // called here.
        return true;

    }
}
