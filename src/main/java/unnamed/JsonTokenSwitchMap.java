/*
 * Maps each listed vb constant's ordinal to a case number from 1 to 6, so a switch over vb values
 * can use fixed int cases.
 */
package unnamed;

public class JsonTokenSwitchMap {
    /**
     * Sized to the number of vb constants; any ordinal not set below stays 0, which matches none
     * of the numbered cases.
     */
    public static final int[] $SwitchMap$unnamed$vb = new int[vb.values().length];

    static {
        // Each entry is guarded on its own, so a constant missing at run time, raising
        // NoSuchFieldError, leaves only its own slot at 0.
        try {
            $SwitchMap$unnamed$vb[vb.FIELD_NAME.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$unnamed$vb[vb.VALUE_STRING.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$unnamed$vb[vb.VALUE_NUMBER_INT.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$unnamed$vb[vb.VALUE_NUMBER_FLOAT.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$unnamed$vb[vb.VALUE_TRUE.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$unnamed$vb[vb.VALUE_FALSE.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
