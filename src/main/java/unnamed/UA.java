/*
 * Switch lookup table for VA.d: ZOOM's ordinal maps to 1, DRAG's to 2, and other constants stay 0.
 */
package unnamed;

public class UA {
    public static final int[] $SwitchMap$unnamed$VA$d = new int[VA.d.values().length];

    static {
        try {
            $SwitchMap$unnamed$VA$d[VA.d.ZOOM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$VA$d[VA.d.DRAG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
