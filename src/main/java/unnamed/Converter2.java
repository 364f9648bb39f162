/*
 * Declares how T is parsed from an input, written into an IndexedStore and sized.
 */
package unnamed;

public abstract class Converter2<T, B> {
    public abstract T parse(Object input);

    public abstract void write(T input, IndexedStore output);

    public abstract int sizeOf(T object);
}
