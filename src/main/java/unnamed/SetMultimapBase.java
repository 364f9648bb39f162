/*
 * Fits AbstractMapBasedMultimap to the SetMultimap contract. Subclasses supply createCollection
 * returning a Set, so each key's values form a set. The overrides of get, removeAll, replaceValues
 * and entries only cast the superclass results to Set. So put returns false for a key–value pair
 * already present, because the set does not grow.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.AbstractMapBasedMultimap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.SetMultimap;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Basic {@link SetMultimap} whose value collections are sets.
 *
 * @param <K> the type of keys maintained by this multimap
 * @param <V> the type of mapped values
 */
@GwtCompatible
public abstract class SetMultimapBase<K, V> extends AbstractMapBasedMultimap<K, V>
    implements SetMultimap<K, V> {

  public SetMultimapBase(Map<K, Collection<V>> map) {
    super(map);
  }

  public static final long serialVersionUID = 7431625294878419160L;

  @Override
  public Map<K, Collection<V>> asMap() {
    return super.asMap();
  }

  /**
   * Must return a new, empty, mutable Set for each key; the Set casts in this class depend on it.
   */
  @Override
  public abstract Set<V> createCollection();

  @Override
  public Set<V> createUnmodifiableEmptyCollection() {
    // Shared empty set, used where the superclass returns an empty unmodifiable collection, such
    // as removing an absent key.
    return ImmutableSet.of();
  }

  @Override
  public Set<Map.Entry<K, V>> entries() {
    return (Set<Map.Entry<K, V>>) super.entries();
  }

  @Override
  public boolean equals(Object object) {
    return super.equals(object);
  }

  @Override
  public Set<V> get(K key) {
    return (Set<V>) super.get(key);
  }

  @Override
  public boolean put(K key, V value) {
    return super.put(key, value);
  }

  @Override
  public Set<V> removeAll(Object key) {
    return (Set<V>) super.removeAll(key);
  }

  @Override
  public Set<V> replaceValues(
      K key, Iterable<? extends V> values) {
    return (Set<V>) super.replaceValues(key, values);
  }
}
