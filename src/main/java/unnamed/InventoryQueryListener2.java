/*
 * Callback for an in-app billing inventory query that updates the DatabaseHelper's subscription
 * state. It stops early if the helper's iabHelper is gone or the query failed. Otherwise it sets
 * mSubscribed from the "inv_yearly" purchase and the developer payload check, then updates the
 * status text and resets the UI to match.
 */
package unnamed;

import android.util.Log;

import java.util.Date;

public class InventoryQueryListener2 implements IabHelper.InventoryListener {
    public final DatabaseHelper owner;

    public InventoryQueryListener2(DatabaseHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onInventoryQueried(BillingResult result, ItemIndex inventory) {
        Log.d(owner.TAG, "Query inventory finished.");

        // Quit if the billing helper is gone.
        if (owner.iabHelper == null) return;

        // Is it a failure?
        if (result.isFailure()) {
            owner.showError("Failed to query inventory: " + result);
            return;
        }

        Log.d(owner.TAG, "Query inventory was successful.");

        Date date;
        BillingAction gasYearly = inventory.getItem("inv_yearly");

        // True only when the purchase exists and verifyDeveloperPayload accepts it. A missing
        // purchase gives false without calling the check.
        owner.mSubscribed = gasYearly != null && owner.verifyDeveloperPayload(gasYearly);

        // A purchase time of 0 is skipped; any other time is only logged with the order id.
        if (gasYearly != null && gasYearly.getPurchaseTime() != 0) {
            date = new Date(gasYearly.getPurchaseTime());
            Log.d(owner.TAG, date.toString() + ":" + gasYearly.getOrderId());
        }

        Log.d(owner.TAG, "User " + (owner.mSubscribed ? "HAS" : "DOES NOT HAVE")
                + " infinite gas subscription.");
        if (!owner.mSubscribed) {
            owner.setStatusText("");
            owner.resetGasUi();
        } else {
            // Runs only when mSubscribed is true, which needs gasYearly to be non-null, so getSku
            // is never called on null.
            owner.setStatusText(gasYearly.getSku());
        }

        Log.d(owner.TAG, "Initial inventory query finished; enabling main UI.");
    }
}
