/*
 * Supplies the name of the delegate's service, read anew on each get call rather than fixed at
 * construction.
 */
package unnamed;

import com.google.common.base.Supplier;

public class ServiceNameSupplier implements Supplier<String> {
    public final ServiceDelegate owner;

    public ServiceNameSupplier(ServiceDelegate serviceDelegate) {
        owner = serviceDelegate;

    }

    @Override
    public String get() {
        return owner.service.serviceName();
    }
}
