/*
 * Event that, when dispatched, reports a failed service to a ServiceManager listener by passing
 * the stored service to its failure method; the manager state and method-call label are stored
 * alongside.
 */
package unnamed;

import com.google.common.util.concurrent.Service;
import com.google.common.util.concurrent.ServiceManager;

public class FailureEvent extends CallbackDispatcher.CallbackEvent<ServiceManager.Listener> {
    public final ServiceManager.d managerState;
    public final Service service;

    public FailureEvent(final ServiceManager.d managerState, final String methodCall, final Service service) {
        super(methodCall);
        this.managerState = managerState;
        this.service = service;
    }

    @Override
    public void call(final ServiceManager.Listener listener) {
        listener.failure(this.service);
    }
}
