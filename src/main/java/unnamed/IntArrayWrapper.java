/*
 * A TypeHolder fixed to int arrays, with no members of its own.
 */
package unnamed;

public final class IntArrayWrapper extends TypeHolder<int[]> {
}
