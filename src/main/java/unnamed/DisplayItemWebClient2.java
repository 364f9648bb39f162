/*
 * WebView client that keeps links inside the same WebView and, whenever a page finishes loading,
 * runs a fixed DisplayItem_details JavaScript call on it.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class DisplayItemWebClient2
extends WebViewClient {
   public final ActivityHost host;

   public DisplayItemWebClient2(ActivityHost host) {
      this.host = host;
   }

   @Override
   public void onPageFinished(WebView webView, String url) {
      // Fires after every finished load, including pages reached by following links.
      webView.loadUrl("javascript:DisplayItem_details('5','6','0')");
   }

   @Override
   public boolean shouldOverrideUrlLoading(WebView webView, String url) {
      webView.loadUrl(url);
      // Returning true tells WebView the navigation was handled here.
      return true;
   }
}
