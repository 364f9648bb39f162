/*
 * Handler tied to a CalcActivity whose handleMessage throws a RuntimeException for every message
 * it receives.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class ThrowingHandler2 extends Handler {
	public final CalcActivity activity;

	public ThrowingHandler2(CalcActivity calcActivity) {
		super();
		this.activity = calcActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		throw new RuntimeException();
	}
}
