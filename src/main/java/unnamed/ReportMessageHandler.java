package unnamed;

import android.os.Handler;
import android.os.Message;

public class ReportMessageHandler extends Handler
{
	
	public final ReportFragment owner;
	
	public ReportMessageHandler(ReportFragment reportFragment) {
		super();
		this.owner = reportFragment;
	}
	

	@Override
	public void handleMessage(Message msg)
	{
		throw new RuntimeException();
	}

}
