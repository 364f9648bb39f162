/*
 * Styleable attribute table for a signature view; each index constant gives an attribute's
 * position in the signature array.
 */
package unnamed;

public final class SignatureStyleable {

    /**
     * backgroundColor reads entry 0 of signature, and penSize reads entry 3.
     */
    public static final int signature_backgroundColor = 0;
    public static final int signature_enableSignature = 1;
    public static final int signature_penColor = 2;
    public static final int signature_penSize = 3;
    public static final int[] signature = {
            2130968626,
            2130968762,
            2130968912,
            2130968913
    };
}
