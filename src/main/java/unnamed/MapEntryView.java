/*
 * A map entry tied to a position. Key, value and setValue each go through the owning iterator's
 * entry set to the backing map at that index, so they reflect the map's current contents.
 */
package unnamed;

public class MapEntryView extends AbstractEntry {
    public final int index;
    public final EntryIterator owner;

    public MapEntryView(EntryIterator entryIterator, int index) {
        owner = entryIterator;
        this.index = index;
    }

    @Override
    public Object getKey() {
        return owner.entrySet.map.getKey(index);
    }

    @Override
    public Object getValue() {
        return owner.entrySet.map.getValue(index);
    }

    @Override
    public Object setValue(Object value) {
        return owner.entrySet.map.setValue(index, value);
    }
}
