/*
 * Handler bound to a DatabaseHelper whose handleMessage throws a RuntimeException for any message
 * it receives.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class DatabaseHelperHandler extends Handler
{
 public final DatabaseHelper owner;

	public DatabaseHelperHandler( DatabaseHelper owner ) {
		super();
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg)
	{
		throw new RuntimeException();
	}
}
