/*
 * Guava Supplier that returns a new, empty, insertion-ordered LinkedHashSet of services on every
 * get call; the state reference passed in is stored, but get does not read it.
 */
package unnamed;

import com.google.common.base.Supplier;
import com.google.common.collect.Sets;
import com.google.common.util.concurrent.Service;
import com.google.common.util.concurrent.ServiceManager;

import java.util.Set;

public class LinkedHashSetSupplier
implements Supplier<Set<Service>> {
   public final ServiceManager.d state;

   public LinkedHashSetSupplier(ServiceManager.d state) {
      this.state = state;
   }

   @Override
   public Set<Service> get() {
      return Sets.newLinkedHashSet();
   }
}
