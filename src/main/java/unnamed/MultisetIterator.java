/*
 * Iterates a multiset's elements with repeats by expanding each Multiset.Entry from the supplied
 * entry iterator into its element, returned count times.
 */
package unnamed;

import com.google.common.collect.ImmutableMultiset;
import com.google.common.collect.Multiset;
import com.google.common.collect.UnmodifiableIterator;

import java.util.Iterator;

public class MultisetIterator extends UnmodifiableIterator {

    public final ImmutableMultiset multiset;
    public final Iterator entries;
    public Object current;
    /**
     * How many more times current is still to be returned; it starts at 0, so the first next call
     * pulls an entry.
     */
    public int remaining;

    /**
     * Constructor for an iterator.
     * @param multiset the multiset
     * @param entries the entries
     */
    public MultisetIterator(ImmutableMultiset multiset, Iterator entries)
    {
        super();
        this.multiset = multiset;
        this.entries = entries;
    }


    @Override
    public boolean hasNext()
    {
        return remaining > 0 || entries.hasNext();
    }


    @Override
    public Object next()
    {
        // With entry a of count 2 followed by b of count 1, calls yield a, a, b: remaining goes 2,
        // 1, 0, and only then is a new entry fetched.
        if(remaining <= 0)
        {
            Multiset.Entry entry = (Multiset.Entry)entries.next();
            current = entry.getElement();
            remaining = entry.getCount();
        }
        remaining--;
        return current;
    }

}
