/*
 * Monitor guard that is satisfied when every service is RUNNING, or when any service is STOPPING,
 * TERMINATED or FAILED. A waiter therefore wakes on full startup or once startup can no longer
 * complete.
 */
package unnamed;

import com.google.common.util.concurrent.Monitor;
import com.google.common.util.concurrent.Service;
import com.google.common.util.concurrent.ServiceManager;

public class ServicesStateGuard extends Monitor.Guard {
    public final ServiceManager.ServiceManagerState manager;

    public ServicesStateGuard(ServiceManager.ServiceManagerState manager, Monitor m) {
        super(m);
        this.manager = manager;
    }

    @Override
    public boolean isSatisfied() {
        return manager.states.count(Service.State.RUNNING) == manager.numberOfServices
                || manager.states.contains(Service.State.STOPPING)
                || manager.states.contains(Service.State.TERMINATED)
                || manager.states.contains(Service.State.FAILED);
    }
}
