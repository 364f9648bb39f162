/*
 * Holds fixed ESC/POS byte sequences as public static arrays. The lower-case aliases refer to the
 * same array objects as the constants they name.
 */
package unnamed;

/**
 * ESC/POS byte commands used by the thermal printer screens.
 */
public class EscPosCommands {
    // ESC @: initialise the printer (clears modes and buffer).
    public static final byte[] resetCommand = {0x1B, 0x40};
    // Initialise, then ESC a 1: centre the image on the paper.
    public static final byte[] PRINT_HEADER = {0x1B, 0x40, 0x1B, 0x61, 0x01};
    // Line feed after each 24-dot image stripe.
    public static final byte[] STRIPE_END = {0x0A};
    /**
     * Same array as STRIPE_END, not a copy, so changing an element of one changes both.
     */
    public static final byte[] rowEndCommand = STRIPE_END;
    // ESC d 3: feed three lines so the last bill clears the tear bar.
    public static final byte[] BILL_END = {0x1B, 0x64, 0x03};
    /**
     * Shares its array with BILL_END in the same way.
     */
    public static final byte[] feedCommand = BILL_END;

    public EscPosCommands() {
    }
}
