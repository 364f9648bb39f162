/*
 * Iterates over map entries by forwarding every call to the wrapped iterator except next. next
 * wraps each entry it returns with MapConstraints.constrainedAsMapEntry, using a value built from
 * the stored constraint.
 */
package unnamed;

import com.google.common.collect.ForwardingIterator;
import com.google.common.collect.MapConstraints;

import java.util.Iterator;
import java.util.Map;

public class ConstrainedEntryIterator extends ForwardingIterator
{

    public ConstrainedEntryIterator(MapConstraints.a constraint, Iterator entryIterator)
    {
        this.constraint = constraint;
        this.entryIterator = entryIterator;
    }

    @Override
    public Iterator delegate()
    {
        return entryIterator;
    }

    @Override
    public Map.Entry next()
    {
        // Each call advances the underlying iterator exactly once; hasNext and remove are
        // inherited from ForwardingIterator and go straight to that iterator.
        return MapConstraints.constrainedAsMapEntry((Map.Entry)entryIterator.next(), MapConstraints.a.a(constraint));
    }

    public final Iterator entryIterator;
    public final MapConstraints.a constraint;
}
