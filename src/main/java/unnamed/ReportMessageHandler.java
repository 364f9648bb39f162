/*
 * Handler that updates a Daily_Doc_Report once background work posts a result code in msg.obj.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import info.zalmenia.inventory.activity.Daily_Doc_Report;

public class ReportMessageHandler extends Handler
{
	
	public final Daily_Doc_Report owner;
	
	public ReportMessageHandler(Daily_Doc_Report reportFragment) {
		super();
		this.owner = reportFragment;
	}
	

	// "0" shows the reloaded rows, "1" opens the printed PDF, "2" shows the re-sorted rows.
	@Override
	public void handleMessage(Message msg)
	{
		// String.valueOf turns a null obj into "null", which matches no code; showProgress(false)
		// runs for every message either way.
		String code = String.valueOf(msg.obj);
		if (code.equals("0") || code.equals("2")) {
			owner.refreshAdapter();
		} else if (code.equals("1")) {
			owner.dbHelper.openPdf(owner.dbHelper.toFileName(owner.reportTitle) + ".pdf");
		}
		owner.showProgress(false);
	}

}
