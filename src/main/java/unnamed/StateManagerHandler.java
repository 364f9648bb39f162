/*
 * Handler on the given looper that dispatches state manager messages. When what is 1, it runs the
 * LockedAction in obj against the manager. When what is 2, it rethrows the RuntimeException in obj
 * on the looper's thread. Any other id is logged as a warning.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.common.api.internal.zzbi;

public final class StateManagerHandler extends Handler {
  public zzbi manager;

  public StateManagerHandler(zzbi manager, Looper looper) {
    super(looper);
    this.manager = manager;
  }

  @Override
  public final void handleMessage(Message message) {
    switch (message.what) {
      case 1:
        ((LockedAction) message.obj).executeWithLock(manager);
        break;
      case 2:
        throw (RuntimeException) message.obj;
      default:
        StringBuilder builder = new StringBuilder("Unknown message id: ");
        builder.append(message.what);
        Log.w("GACStateManager", builder.toString());
    }
  }
}
