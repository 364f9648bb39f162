/*
 * Handles the end of in-app billing setup. On failure it passes the result to the helper's error
 * display. On success it asks the helper's billing object to query inventory, reporting to the
 * helper's inventory listener.
 */
package unnamed;

import android.util.Log;

public class BillingSetupListener implements IabHelper.SetupFinishedListener {

    public final DatabaseHelper helper;

    public BillingSetupListener(DatabaseHelper helper) {

        this.helper = helper;
    }

    @Override
    public void onSetupFinished(BillingResult result) {

        Log.d(helper.tag, "Setup finished.");

        if (!result.isSuccess()) {

            helper.showError("Problem setting up in-app billing: " + result);
            return;
        }

        // The helper's billing object may already be null here; in that case no query is started.
        if (helper.billingHelper == null) {
            return;
        }

        Log.d(helper.tag, "Setup successful. Querying inventory.");
        helper.billingHelper.queryInventory(helper.inventoryListener);
    }
}
