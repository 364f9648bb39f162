/*
 * A read-only list view over an ImmutableMultiset.a. Collection calls are delegated to it, and
 * get(i) returns the i-th entry from its enclosing multiset's getEntry.
 */
package unnamed;

import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableMultiset;
import com.google.common.collect.Multiset;

public class MultisetEntryList extends ImmutableListView
{

    public MultisetEntryList(ImmutableMultiset.a entrySet)
    {
        entries = entrySet;
    }

    @Override
    public ImmutableCollection delegate()
    {
        return entries;
    }

    @Override
    public Multiset.Entry get(int i)
    {
        return entries.this$0.getEntry(i);
    }

    public final ImmutableMultiset.a entries;
}
