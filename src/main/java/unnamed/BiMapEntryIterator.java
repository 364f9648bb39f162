/*
 * Extends HashBiMap.d, is built through owner's enclosing instance, and maps each HashBiMap.a
 * entry to that entry's a field.
 */
package unnamed;

import com.google.common.collect.HashBiMap;

public class BiMapEntryIterator extends HashBiMap.d {
   public final HashBiMap.e owner;

   public BiMapEntryIterator(HashBiMap.e owner) {
      owner.this$0.super();
      this.owner = owner;
   }

   @Override
   public Object a(HashBiMap.a entry) {
      return entry.a;
   }
}
