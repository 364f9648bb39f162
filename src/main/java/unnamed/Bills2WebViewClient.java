/*
 * After every page load, calls the page's DisplayItem_details script with fixed arguments, and
 * keeps all link navigation inside the same WebView.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import info.zalmenia.inventory.activity.Bills2;

public class Bills2WebViewClient extends WebViewClient {
	public final Bills2 bills2;

	public Bills2WebViewClient(Bills2 bills2) {
		this.bills2 = bills2;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		view.loadUrl(
				"javascript:DisplayItem_details('2','8','7')");
	}

	/**
	 * Returning true tells the WebView this method has handled the navigation, after the URL has
	 * been loaded in this same view.
	 */
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);

		return true;
	}
}
