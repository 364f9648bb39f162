/*
 * Holds two integer colour resource IDs as compile-time constants.
 */
package unnamed;

public final class ColorResourceIds {
    public static final int penRoyalBlue = 2131099785;
    public static final int white = 2131099812;
}
