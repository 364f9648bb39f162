/*
 * Builds a label from the owner's service name and current state, joined by a space, afresh on
 * every get() call.
 */
package unnamed;

import com.google.common.base.Supplier;

public class ServiceStateSupplier implements Supplier<String> {
    @Override public String get() {
      return owner.service.serviceName() + " " + owner.state();
    }
    public final ScheduledServiceBase owner;
    
    public ServiceStateSupplier(ScheduledServiceBase base)
    { 
        owner = base;
    }
}
