/*
 * Joiner that renders null parts as nullText and passes every other part to delegate.toString.
 * Because a null policy is already set, both skipNulls and useForNull throw
 * UnsupportedOperationException.
 */
package unnamed;

import com.google.common.base.Joiner;

public class NullTextJoiner extends Joiner {
   public final Joiner delegate;
   public final String nullText;

   public NullTextJoiner(Joiner delegate, Joiner prototype, String nullText) {
      super(prototype);
      this.delegate = delegate;
      this.nullText = nullText;
   }

   @Override
   public Joiner skipNulls() {
      throw new UnsupportedOperationException("already specified useForNull");
   }

   @Override
   public CharSequence toString(Object part) {
      return part == null?this.nullText:this.delegate.toString(part);
   }

   @Override
   public Joiner useForNull(String text) {
      throw new UnsupportedOperationException("already specified useForNull");
   }
}
