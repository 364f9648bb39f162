/*
 * Immutable-by-convention record of one purchase, filled by the constructor; getName returns the
 * same value as getSku.
 */
package unnamed;

/**
 * One owned in-app product or subscription as Google Play reports it.
 */
public class BillingAction {
    /**
     * Read back by getGroup as the product type.
     */
    public String itemType;
    public String orderId;
    public String sku;
    public long purchaseTime;
    public int purchaseState;
    public String developerPayload;
    /**
     * Returned as it is by getToken.
     */
    public String token;

    public BillingAction(String itemType, String orderId, String sku, long purchaseTime, int purchaseState,
                         String developerPayload, String token) {
        this.itemType = itemType;
        this.orderId = orderId;
        this.sku = sku;
        this.purchaseTime = purchaseTime;
        this.purchaseState = purchaseState;
        this.developerPayload = developerPayload;
        this.token = token;
    }

    public String getSku() {
        return sku;
    }

    // The inventory keys purchases by product id.
    public String getName() {
        return sku;
    }

    // Product type: "inapp" or "subs".
    public String getGroup() {
        return itemType;
    }

    public String getOrderId() {
        return orderId;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    public String getToken() {
        return token;
    }

    /**
     * Shows the product type, product id and order id only; payload, token, time and state are
     * left out.
     */
    @Override
    public String toString() {
        return "Purchase(" + itemType + "): " + sku + " " + orderId;
    }
}
