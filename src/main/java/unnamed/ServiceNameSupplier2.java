/*
 * Supplier that reads the service's name and current state on every get and joins them with a
 * space, as in "MyService RUNNING".
 */
package unnamed;

import com.google.common.base.Supplier;
import com.google.common.util.concurrent.AbstractIdleService;

public class ServiceNameSupplier2 implements Supplier<String> {
    public final AbstractIdleService service;

    public ServiceNameSupplier2(final AbstractIdleService idleService) {
        this.service = idleService;
    }

    @Override
    public String get() {
        return this.service.serviceName() + " " + this.service.state();
    }
}
