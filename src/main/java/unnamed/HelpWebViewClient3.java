package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

// Keeps links of ReportFragment2's help page inside the help view.
public class HelpWebViewClient3 extends WebViewClient {
    public final ReportFragment2 fragment;

    public HelpWebViewClient3(ReportFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
