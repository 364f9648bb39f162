package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import info.zalmenia.inventory.activity.currency_price_exp;

public class HelpWebViewClient6 extends WebViewClient {
    public final currency_price_exp activity;

    public HelpWebViewClient6(currency_price_exp activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Links in the help page open inside the same view.
        view.loadUrl(url);
        return true;
    }
}
