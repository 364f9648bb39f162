package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.hash.AbstractStreamingHashFunction;
import com.google.common.hash.HashCode;
import com.google.common.hash.HashFunction;
import com.google.common.hash.Hasher;

/**
 * {@link HashFunction} which computes multiple hashcodes for each hashed object and then combines them
 * into a single hashcode, in an implementation-dependent manner.
 *
 */
public abstract class MultiHashFunction extends AbstractStreamingHashFunction {
  /**
   * Stored as passed in, so later changes to the caller's array show through here.
   */
  public final HashFunction[] hashFunctions;

  /**
   * Every function is checked for null up front, so newHasher can call each one without further
   * checks.
   */
  public MultiHashFunction(HashFunction... hashFunctions) {
    for (HashFunction function : hashFunctions) {
      Preconditions.checkNotNull(function);
    }
    this.hashFunctions = hashFunctions;
  }

  /**
   * Combine multiple hashcodes into one hashcode.
   * @param hashers The hashing destinations in use.
   */
  public abstract HashCode combine(Hasher[] hashers);

  @Override
  public Hasher newHasher() {
    // One hasher per function, in the same order, so hashers[i] always belongs to
    // hashFunctions[i].
    final Hasher[] hashers = new Hasher[hashFunctions.length];
    for (int i = 0; i < hashers.length; i++) {
      hashers[i] = hashFunctions[i].newHasher();
    }
    return new CompositeHasher(this, hashers);
  }
}
