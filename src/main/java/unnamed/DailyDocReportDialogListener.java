/*
 * Confirm handler on the daily document report: it opens Customer_Det_List_edit5 with back_edit 1
 * and doc_tr_type 6, then closes the report.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import info.zalmenia.inventory.activity.Customer_Det_List_edit5;
import info.zalmenia.inventory.activity.Daily_Doc_Report;

public class DailyDocReportDialogListener
    implements DialogInterface.OnClickListener
{
	public final Daily_Doc_Report report;
	public final View v;

	public DailyDocReportDialogListener(Daily_Doc_Report daily_Doc_Report, View v)
	{
		report = daily_Doc_Report;
		this.v = v;
	}

	public void onClick(DialogInterface dialog, int id)
	{
		Intent intent = new Intent(v.getContext(),Customer_Det_List_edit5.class);
		
		intent.putExtra("back_edit", 1);
		intent.putExtra("doc_tr_type", 6);
		// The shared refresh flag is raised before the next screen starts, so it is set when that
		// screen runs.
		DatabaseHelper.needsRefresh=true;
		report.startActivity(intent);	
		// Finishing removes the report from the back stack.
		report.finish();
		

	}
}
