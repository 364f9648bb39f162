package unnamed;

/**
 * Store of values addressed by index.
 */
public interface IndexedStore {

  /**
   * @return the element count
   */
  int size();

  /**
   * Sets the value at the given index.
   *
   * @param index the index at which to set the value
   * @param value the value to set
   */
  void put(int index, Object value);
}
