/*
 * Link handler for a help WebView. URLs starting with file: load in the view itself; every other
 * URL goes to an ACTION_VIEW intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Keeps the bundled help page inside its WebView; outside links (http, mailto, tel) open in the device's apps. */
public class HelpWebViewClient extends WebViewClient {
    public final Context context;

    public HelpWebViewClient(android.support.v4.app.Fragment host) {
        // The activity is read once, here; a fragment not yet attached gives null, and
        // startActivity then throws and falls back to loadUrl.
        this.context = host.getActivity();
    }

    public HelpWebViewClient(Context context) {
        this.context = context;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("file:")) {
            // Returning false lets the WebView load the local page itself.
            return false;
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            // Any failure, such as no app for the scheme, loads the link in the view instead.
            view.loadUrl(url);
        }
        return true;
    }
}
