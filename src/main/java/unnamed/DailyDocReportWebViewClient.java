package unnamed;

import android.app.Activity;
import android.webkit.WebView;

/**
 * Keeps help links inside the help WebView and shows the report's help section once loaded.
 */
public class DailyDocReportWebViewClient extends HelpWebViewClient5 {

    public DailyDocReportWebViewClient(Activity report) {
        super(report);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        view.loadUrl("javascript:DisplayItem_details('2','8','7')");
    }
}
