package unnamed;

/** Thread-local StringBuilder seeded with the thread name prefix. */
public final class ThreadLocalStringBuilder extends ThreadLocal<StringBuilder> {
  /**
   * Each thread gets its own builder, starting with "Picasso-".
   */
  @Override public StringBuilder initialValue() {
    return new StringBuilder("Picasso-");
  }
}
