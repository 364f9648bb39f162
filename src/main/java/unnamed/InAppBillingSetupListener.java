package unnamed;

import android.util.Log;

import info.zalmenia.inventory.activity.InAppBillingActivity;

/**
 * Runs when billing setup completes. On success it starts the inventory query.
 */
public class InAppBillingSetupListener implements IabHelper.OnSetupFinishedListener {
    public final InAppBillingActivity activity;

    public InAppBillingSetupListener(InAppBillingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSetupFinished(BillingResult result) {
        Log.d("purchase_inventory", "Setup finished.");

        // On failure the error is shown and no inventory query follows.
        if (!result.isSuccess()) {
            activity.complain("Problem setting up in-app billing: " + result);
            return;
        }

        // Have we been disposed of in the meantime? If so, quit.
        if (activity.billingHelper == null) return;

        // IAB is fully set up. Now, let's get an inventory of stuff we own.
        Log.d("purchase_inventory", "Setup successful. Querying inventory.");
        // Inventory results arrive through activity.inventoryListener, not here.
        activity.billingHelper.queryInventory(activity.inventoryListener);
    }
}
