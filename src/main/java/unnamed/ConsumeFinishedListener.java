/*
 * Called when a consume request on InAppBillingActivity ends. It logs the purchase and result,
 * reports a failure through complain and then hides the wait screen.
 */
package unnamed;

import android.util.Log;

import info.zalmenia.inventory.activity.InAppBillingActivity;

/**
 * End of consuming a purchase on the sample billing screen: an error is shown, and the wait
 * screen goes away either way.
 */
public class ConsumeFinishedListener implements IabHelper.OnConsumeFinishedListener {
    public final InAppBillingActivity activity;

    public ConsumeFinishedListener(InAppBillingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsumeFinished(BillingAction purchase, BillingResult result) {
        Log.d("purchase_inventory", "Consumption finished. Purchase: " + purchase + ", result: " + result);
        // With no billingHelper it returns right after logging, so neither the error message nor
        // the wait-screen change happens.
        if (activity.billingHelper == null) return;
        if (result.isFailure()) {
            activity.complain("Error while consuming: " + result);
        }
        // Runs on success and failure alike, so the wait screen never stays up once consumption
        // ends.
        activity.showWaitScreen(false);
    }
}
