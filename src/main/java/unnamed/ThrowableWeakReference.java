/*
 * Weak reference to a Throwable that compares by identity. Two references are equal when they are
 * of this exact class, share the identity hash captured at construction, and hold the same current
 * referent. The hash never changes, so two cleared references are equal only if their stored
 * hashes match.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class ThrowableWeakReference extends WeakReference<Throwable> {
   public final int hash;

   public ThrowableWeakReference(Throwable throwable, ReferenceQueue<Throwable> queue) {
      super(throwable, queue);
      if(throwable == null) {
         throw new NullPointerException("The referent cannot be null");
      } else {
         this.hash = System.identityHashCode(throwable);
      }
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = false;
      if(other != null && other.getClass() == ThrowableWeakReference.class) {
         if(this == other) {
            result = true;
         } else {
            ThrowableWeakReference otherRef = (ThrowableWeakReference)other;
            if(this.hash == otherRef.hash && this.get() == otherRef.get()) {
               return true;
            }
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return this.hash;
   }
}
