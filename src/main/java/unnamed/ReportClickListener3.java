/*
 * A click handler that asks Daily_Doc_Report2 to refresh its documents for the clicked view. Any
 * exception thrown by the refresh is swallowed.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Daily_Doc_Report2;

public class ReportClickListener3
  implements View.OnClickListener
{
	  public final Daily_Doc_Report2 report;
	  
	  public ReportClickListener3(Daily_Doc_Report2 report){this.report =report;}
	  
  @Override
  public void onClick(View view)
  {
    try
    {
      this.report.refreshDocuments(view);
    }
    catch (Exception e) {}
  }
}
