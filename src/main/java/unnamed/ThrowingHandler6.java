package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * Handler tied to a BranchSearchFragment whose handleMessage throws a RuntimeException for every
 * message.
 */
public class ThrowingHandler6 extends Handler {
	public final BranchSearchFragment owner;
	public ThrowingHandler6(BranchSearchFragment owner) {
		this.owner = owner;
	}
	@Override
	public void handleMessage(Message msg) {
		throw new RuntimeException();
	}
}
