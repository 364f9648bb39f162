package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import info.zalmenia.inventory.activity.Revenue_item_Report_Det;

/** Keeps the bundled help page inside its WebView; outside links (http, mailto, tel) open in the device's apps. */
public class RevenueHelpWebViewClient extends WebViewClient {
    public final Context context;

    public RevenueHelpWebViewClient(Revenue_item_Report_Det host) {
        this.context = host;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("file:")) {
            return false;
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            view.loadUrl(url);
        }
        return true;
    }
}
