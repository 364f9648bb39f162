/*
 * Callback event that calls running() on the Guava Service.Listener it is dispatched to; the
 * string goes to the base class constructor.
 */
package unnamed;

import com.google.common.util.concurrent.Service;

public final class RunningListenerCall extends
        CallbackDispatcher.CallbackEvent<Service.Listener> {
    public RunningListenerCall(String toString) {
        super(toString);
    }

    @Override
    public void dispatchRunning(Service.Listener listener) {
        listener.running();
    }
}
