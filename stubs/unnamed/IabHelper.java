// Stand-in for the Google Play in-app billing helper (IabHelper, not a Maven artifact): there is no
// billing service here, so setup succeeds, the inventory owns nothing and every purchase fails.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class IabHelper {
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE = 4;
    public static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;

    public interface OnSetupFinishedListener {
        void onSetupFinished(BillingResult result);
    }

    public interface SetupFinishedListener extends OnSetupFinishedListener {
    }

    public interface InventoryListener {
        void onInventoryQueried(BillingResult result, ItemIndex inventory);
    }

    public interface OnPurchaseFinishedListener {
        void onPurchaseFinished(IabResult result, Purchase purchase);
    }

    public interface PurchaseCallback {
        void onPurchaseFinished(BillingResult result, BillingAction purchase);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(BillingAction purchase, BillingResult result);
    }

    public final Context context;
    public final String publicKey;
    public boolean debug = false;
    public boolean setupDone = false;

    public IabHelper(Context context, String publicKey) {
        this.context = context;
        this.publicKey = publicKey;
    }

    public void enableDebugLogging(boolean enable) {
        debug = enable;
    }

    public void startSetup(OnSetupFinishedListener listener) {
        setupDone = true;
        listener.onSetupFinished(new BillingResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
    }

    public boolean subscriptionsSupported() {
        return setupDone;
    }

    // Nothing is owned.
    public void queryInventory(InventoryListener listener) {
        listener.onInventoryQueried(new BillingResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."), new ItemIndex());
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode, OnPurchaseFinishedListener listener, String payload) {
        launchPurchaseFlowForType(activity, sku, "inapp", requestCode, listener, payload);
    }

    public void launchPurchaseFlowForType(Activity activity, String sku, String itemType, int requestCode,
                                          OnPurchaseFinishedListener listener, String payload) {
        if (debug) Log.d("IabHelper", "Purchase of " + sku + " (" + itemType + ") not available");
        listener.onPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE, "Item unavailable: " + sku), null);
    }

    // The subscription that DatabaseHelper asks for (PurchaseFinishedListener): refused the same way.
    public void launchSubscriptionPurchaseFlow(Activity activity, String sku, int requestCode, PurchaseCallback listener, String payload) {
        if (debug) Log.d("IabHelper", "Subscription " + sku + " not available");
        listener.onPurchaseFinished(new BillingResult(BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE, "Item unavailable: " + sku), null);
    }

    public void consumePurchase(BillingAction purchase, OnConsumeFinishedListener listener) {
        listener.onConsumeFinished(purchase, new BillingResult(BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED, "Item not owned"));
    }

    // No purchase screen is ever started, so no result belongs to this helper.
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void dispose() {
        setupDone = false;
    }
}
