/*
 * Help-page link handler for any screen. Every URL is loaded into the same WebView, and returning
 * true marks it handled, so no outside app opens for any scheme.
 */
package unnamed;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Keeps the links of a screen's help page inside its help view. */
public class HelpWebViewClient5 extends WebViewClient {
    public final Activity activity;

    public HelpWebViewClient5(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Links in the help page open inside the same view.
        view.loadUrl(url);
        return true;
    }
}
