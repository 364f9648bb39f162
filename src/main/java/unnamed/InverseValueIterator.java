package unnamed;

import com.google.common.collect.HashBiMap;

/**
 * A HashBiMap.d subclass that maps each HashBiMap.a entry to that entry's b field.
 */
public class InverseValueIterator extends HashBiMap.d {
    public final HashBiMap.c.a owner;

    public InverseValueIterator(HashBiMap.c.a owner) {
        // A qualified superclass constructor call that binds the new object to the HashBiMap
        // reached through owner.this$1.this$0.
        owner.this$1.this$0.super();
        this.owner = owner;
    }

    @Override
    public Object a(HashBiMap.a entry)
    {
        return entry.b;
    }
}
