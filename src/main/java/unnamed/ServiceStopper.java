/*
 * Service listener that shuts down the given scheduled executor once the AbstractScheduledService
 * reaches a final state, either by failing or by terminating.
 */
package unnamed;

import com.google.common.util.concurrent.AbstractScheduledService;
import com.google.common.util.concurrent.Service;

import java.util.concurrent.ScheduledExecutorService;

public class ServiceStopper
extends Service.Listener {
   public final ScheduledExecutorService executor;
   public final AbstractScheduledService service;

   public ServiceStopper(AbstractScheduledService service, ScheduledExecutorService executor) {
      this.service = service;
      this.executor = executor;
   }

   @Override
   public void failed(Service.State state, Throwable throwable) {
      // shutdown lets tasks already submitted finish but accepts no new ones.
      this.executor.shutdown();
   }

   @Override
   public void terminated(Service.State state) {
      this.executor.shutdown();
   }
}
