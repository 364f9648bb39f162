/*
 * A WebView client for the Bills2_Report screen. It keeps link navigation inside the same WebView,
 * and after each page finishes loading it calls the page's DisplayItem_details script with the
 * fixed arguments '2', '8' and '7'.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import info.zalmenia.inventory.activity.Bills2_Report;

public class ReportWebViewClient3 extends WebViewClient
  {
  public final Bills2_Report report;
	  
  public ReportWebViewClient3(Bills2_Report report)
  {
	  this.report = report;
  }
  
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
      // Loading the URL here and returning true keeps the system from handing it to another app.
      view.loadUrl(url);
      return true;
    }

    @Override
    public void onPageFinished(WebView view, String url)
    {// calling the js function
      view.loadUrl("javascript:DisplayItem_details(" + "'"+2+"'"+ "," + "'"+8+"'"+ "," + "'"+7+"'" + ")");
    }
  }
