package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import info.zalmenia.inventory.activity.item_price_exp;

/**
 * Keeps help links inside the help view.
 */
public class ItemPriceWebViewClient extends WebViewClient {
    public final item_price_exp activity;

    public ItemPriceWebViewClient(item_price_exp activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
