/*
 * Adapts a java.util.zip.Checksum into a Guava streaming hash function. Each newHasher call draws
 * a fresh Checksum from the supplier and wraps it in an inner hasher that feeds every byte update
 * straight into it. hash() then packs the checksum value as a 32- or 64-bit HashCode, following
 * the bit width fixed at construction.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;
import com.google.common.hash.AbstractStreamingHashFunction;
import com.google.common.hash.HashCode;
import com.google.common.hash.Hasher;

import java.io.Serializable;
import java.util.zip.Checksum;

public final class ChecksumHashFunction extends AbstractStreamingHashFunction implements Serializable {
   public final int bits;
   public final Supplier<? extends Checksum> checksumSupplier;
   public final String name;

   public ChecksumHashFunction(Supplier<? extends Checksum> checksumSupplier, int bits, String name) {
      this.checksumSupplier = Preconditions.checkNotNull(checksumSupplier);
      // Only 32 or 64 pass, matching the int and long forms hash() can return; bits = 16, for
      // example, throws IllegalArgumentException.
      Preconditions.checkArgument(bits == 32 || bits == 64, "bits (%s) must be either 32 or 64", bits);
      this.bits = bits;
      this.name = Preconditions.checkNotNull(name);
   }

   public static int getBits(ChecksumHashFunction function) {
      return function.bits;
   }

   @Override
   public int bits() {
      return this.bits;
   }

   @Override
   public Hasher newHasher() {
      // A new Checksum per hasher keeps separate hashers from mixing their bytes into one running
      // value.
      return new ChecksumHasher(this.checksumSupplier.get());
   }

   @Override
   public String toString() {
      return this.name;
   }

   /**
    * A non-static inner class, so hash() can read the enclosing function's bit width.
    */
   private final class ChecksumHasher extends ByteHasherBase {
      public final Checksum checksum;

      public ChecksumHasher(Checksum checksum) {
         this.checksum = Preconditions.checkNotNull(checksum);
      }

      @Override
      public void update(byte b) {
         this.checksum.update(b);
      }

      @Override
      public void update(byte[] bytes, int offset, int length) {
         this.checksum.update(bytes, offset, length);
      }

      @Override
      public HashCode hash() {
         long value = this.checksum.getValue();
         // 32-bit checksums are truncated to an int hash
         if (ChecksumHashFunction.getBits(ChecksumHashFunction.this) == 32) {
            // The cast keeps the low 32 bits, so a value of 4294967297 (2^32 + 1) yields an int
            // hash of 1.
            return HashCode.fromInt((int) value);
         }
         return HashCode.fromLong(value);
      }
   }
}
