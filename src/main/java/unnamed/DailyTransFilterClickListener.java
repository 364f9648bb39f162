/*
 * Filter button handler: it copies the from and to fields into the report, switches filterMode to
 * 1, closes the dialog and reloads the report.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;

import info.zalmenia.inventory.activity.Daily_Trans_Report;

public class DailyTransFilterClickListener
    implements View.OnClickListener
{
	public final AlertDialog dialog;
	public final Daily_Trans_Report report;

	public DailyTransFilterClickListener(Daily_Trans_Report daily_Trans_Report, AlertDialog d)
	{
		this.report = daily_Trans_Report;
		dialog = d;
	}

	public void onClick(View v)
	{
		// Any exception is dropped silently; if one occurs before dismiss, the dialog stays open
		// and the report is not reloaded.
		try
        {
			report.filterMode=1;
			// A null field text is stored as an empty string rather than null.
			if(report.fromField.getText()==null)
				report.fromValue="";
			else
				report.fromValue = report.fromField.getText().toString();
			if(report.toField.getText()==null)
				report.toValue ="";
			else
				report.toValue = report.toField.getText().toString();
            dialog.dismiss();
            report.loadReport();
        }
        catch (Exception exception) { }
    }
}
