/*
 * Thin subclass that passes every purchase field unchanged to BillingAction. It adds no state or
 * behavior of its own.
 */
package unnamed;

/**
 * Purchase as the sample billing screen receives it.
 */
public class Purchase extends BillingAction {
    public Purchase(String itemType, String orderId, String sku, long purchaseTime, int purchaseState,
                    String developerPayload, String token) {
        super(itemType, orderId, sku, purchaseTime, purchaseState, developerPayload, token);
    }
}
