package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import info.zalmenia.inventory.activity.Account_Tree_Det;

public class HelpWebViewClient10 extends WebViewClient {
    public final Account_Tree_Det activity;

    public HelpWebViewClient10(Account_Tree_Det activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Links in the help page open inside the same view.
        view.loadUrl(url);
        return true;
    }
}
