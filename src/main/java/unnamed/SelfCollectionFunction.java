/*
 * Replaces the wrapped collection itself with the text "(this Collection)" and returns every other
 * input unchanged. The test is by identity, so an equal but distinct collection passes through as
 * is.
 */
package unnamed;

import com.google.common.base.Function;

import java.util.Collection;

public final class SelfCollectionFunction implements Function<Object, Object> {
   public final Collection collection;

   public SelfCollectionFunction(Collection collection) {
      this.collection = collection;
   }

   @Override
   public final Object apply(Object input) {
      Object result;
      if(input == this.collection) {
         result = "(this Collection)";
      } else {
         result = input;
      }

      return result;
   }
}
