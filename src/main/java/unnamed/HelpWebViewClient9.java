package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import info.zalmenia.inventory.activity.Google_drive_list;

/**
 * Keeps help links inside the help WebView of the Drive screen.
 */
public class HelpWebViewClient9 extends WebViewClient {
    public final Google_drive_list activity;

    public HelpWebViewClient9(Google_drive_list activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
