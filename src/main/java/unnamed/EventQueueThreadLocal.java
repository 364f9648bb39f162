/*
 * Holds a separate event queue for each thread using the given event bus.
 */
package unnamed;

import com.google.common.eventbus.EventBus;

import java.util.LinkedList;
import java.util.Queue;

/** Per-thread queue of events waiting to be dispatched. */
public class EventQueueThreadLocal extends ThreadLocal<Queue<EventBus.a>> {
    public final EventBus eventBus;
    public EventQueueThreadLocal(EventBus eventBus){
        super();
        this.eventBus = eventBus;
    }

    @Override
    public Queue<EventBus.a> initialValue() {
        // Each thread's first get() creates its own empty LinkedList, so threads never share a
        // queue.
        return new LinkedList<>();
    }
}
