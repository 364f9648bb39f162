/*
 * Maps integer task ids to registrations that pair a TaskTarget with a TaskCallback, each held
 * through a SoftOrStrongRef inside a synchronized map. put and putEntry create a fresh
 * registration on every call, so a second put for the same id replaces the first. getTarget and
 * getListener both go through findEntry, return null when the id has no entry, and cast the stored
 * target or callback back to its task type.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class CallbackRegistry {

    class Registration extends Holder {
        public Map<PageRegionKey, SoftOrStrongRef<Holder>> listeners = Collections.synchronizedMap(new HashMap<PageRegionKey, SoftOrStrongRef<Holder>>());

        public Registration() {
            super();
        }
    }

    class Holder {
        public Object target;
        public BaseCallback callback;

        public Holder() {}
    }

    /**
     * Each single get or put is synchronized on the map, but a lookup followed by a put is not one
     * atomic step.
     */
    public Map<Integer, SoftOrStrongRef<Registration>> callbacks = Collections.synchronizedMap(new HashMap<Integer, SoftOrStrongRef<Registration>>());

    public TaskTarget getTarget(Integer taskId) {
        final Holder holder = findEntry(taskId);
        return holder != null ? (TaskTarget) holder.target : null;
    }


    public void put(Integer taskId, TaskTarget target, final TaskCallback callback) {

        putEntry(taskId, target, callback);
    }

    public Registration putEntry(Integer taskId, TaskTarget target, final TaskCallback callback) {
        final Registration reg = new Registration();
        reg.target = target;
        reg.callback = callback;
        callbacks.put(taskId, new SoftOrStrongRef<>(reg));
        return reg;
    }

    public TaskCallback getListener(Integer taskId) {
        Holder entry = findEntry(taskId);
        return entry != null ? (TaskCallback) entry.callback : null;
    }

    public Registration findEntry(Integer taskId) {
        SoftOrStrongRef<Registration> entryRef = callbacks.get(taskId);
        if (entryRef != null) {
            entryRef.get();
            return entryRef.get();
        }
        return null;
    }
}
