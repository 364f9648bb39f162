/*
 * Presents an inverse view's entries as an immutable list indexed by position.
 */
package unnamed;

import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.Maps;

import java.util.Map;

public class EntryListView extends ImmutableListView {
    public final ContainerHolder.InverseView.InverseEntrySet entrySet;

    public EntryListView(ContainerHolder.InverseView.InverseEntrySet inverseEntrySet) {
        this.entrySet = inverseEntrySet;
    }

    @Override
    public ImmutableCollection delegate() {
        // Collection queries go to the inverse entry set.
        return entrySet;
    }

    // Returns the entry at the index with key and value swapped
    @Override
    public Map.Entry get(int i) {
        // Reads the entries array of the outer map reached through entrySet, so indexes follow
        // that array's order. An index outside the array throws ArrayIndexOutOfBoundsException.
        Map.Entry entry = ContainerHolder.entriesOf(entrySet.this$1.this$0)[i];
        return Maps.immutableEntry(entry.getValue(), entry.getKey());
    }
}
