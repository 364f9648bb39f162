/*
 * Queued listener callback that tells each Service.Listener it is run against that the service is
 * stopping, passing the state captured at construction; the method-call text goes to the base
 * callback.
 */
package unnamed;

import com.google.common.util.concurrent.Service;

public final class ServiceStoppingEvent extends ListenerQueue.Callback<Service.Listener> {
    public final Service.State state;

    public ServiceStoppingEvent(String methodCall, Service.State state) {
        super(methodCall);
        this.state = state;
    }

    @Override
    public void notifyListener(Service.Listener listener) {
        listener.stopping(this.state);
    }
}
