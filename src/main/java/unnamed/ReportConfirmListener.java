/*
 * Confirm-button handler that records dialogResult 1, copies both inputs into the owner (null text
 * becomes ""), dismisses the dialog and loads the report.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;

public class ReportConfirmListener implements View.OnClickListener
{

	public final ReportFragment owner;
	public final AlertDialog dialog;
	
	public ReportConfirmListener( ReportFragment r, AlertDialog alertDialog ){
		owner = r; dialog = alertDialog;
	}

	@Override
	public void onClick(View view)
	{
		// Any exception is swallowed and stops the remaining steps; for example, if dismiss
		// throws, loadReport never runs.
		try{
			owner.dialogResult=1;
			owner.firstValue = (owner.firstInput.getText()==null) ? "" : owner.firstInput.getText().toString();
			owner.secondValue = (owner.secondInput.getText()==null) ? "" : owner.secondInput.getText().toString();
			dialog.dismiss(); owner.loadReport();
		}catch(Exception e)

		{}

	}

}
