/*
 * After every page load, runs the page's DisplayItem_details script with fixed arguments, and
 * routes all link navigation back into the same WebView.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import info.zalmenia.inventory.activity.Daily_Trans_Report2;

public class DailyTransReport2WebViewClient extends WebViewClient {
	public final Daily_Trans_Report2 report;

	public DailyTransReport2WebViewClient(Daily_Trans_Report2 report) {
		this.report = report;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		view.loadUrl("javascript:DisplayItem_details('2','8','7')");
	}

	/**
	 * Loads the URL here and returns true, so the WebView treats the navigation as handled.
	 */
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
