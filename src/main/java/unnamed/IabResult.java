/*
 * Adds nothing to BillingResult; response and message go straight to its constructor.
 */
package unnamed;

/**
 * Billing result as the purchase listeners of the sample screen receive it.
 */
public class IabResult extends BillingResult {
    public IabResult(int response, String message) {
        super(response, message);
    }
}
