package unnamed;

import com.google.common.collect.Multimap;

/**
 * One object may yield several subscribers per class, hence a Multimap.
 */
public interface SubscriberFinder {
    /**
     * Returns the subscribers of the given object, keyed by class.
     */
    Multimap<Class<?>, EventSubscriber> findAllSubscribers(Object object);
}
