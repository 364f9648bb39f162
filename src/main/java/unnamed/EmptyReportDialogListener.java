/*
 * A dialog button handler whose onClick is empty; the Daily_Trans_Report2 reference is set in the
 * constructor but never read.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Daily_Trans_Report2;

public class EmptyReportDialogListener
  implements DialogInterface.OnClickListener
{
  public EmptyReportDialogListener(Daily_Trans_Report2 report) {
	  this.report = report;
  }

public final Daily_Trans_Report2 report;
  
@Override
public void onClick(DialogInterface dialog, int which) {}
}
