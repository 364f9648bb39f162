/*
 * Event that, when dispatched, tells a Service listener through its starting callback that the
 * service is starting.
 */
package unnamed;

import com.google.common.util.concurrent.Service;

public final class StartingEvent extends CallbackDispatcher.CallbackEvent<Service.Listener> {
    public StartingEvent(String methodCall) {
        super(methodCall);
    }

    @Override
    public void call(Service.Listener listener) {
        listener.starting();
    }
}
