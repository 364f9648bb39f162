/*
 * Map entry with a fixed key and value, either of which may be null. setValue always throws
 * UnsupportedOperationException, so the pair never changes after construction.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

import java.io.Serializable;

@GwtCompatible(serializable = true)
public class ImmutableEntry<K, V>
        extends AbstractEntry<K, V>
        implements Serializable {
    public final K key;
    public final V value;

    public ImmutableEntry(K key, V value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final K getKey() {
        return key;
    }

    @Override
    public final V getValue() {
        return value;
    }

    @Override
    public final V setValue(V value) {
        throw new UnsupportedOperationException();
    }
}
