/*
 * Handles the result of an in-app purchase. It logs the outcome, stops if there is no billing
 * helper, reports failures and checks the purchase through runBillingAction. For the "inv_yearly"
 * product it then stores the token, shows a done alert and disables the buy button.
 */
package unnamed;

import android.util.Log;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.InAppBillingActivity;

public class PurchaseListener implements IabHelper.OnPurchaseFinishedListener {
    public final InAppBillingActivity activity;

    public PurchaseListener(InAppBillingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPurchaseFinished(IabResult iabResult, Purchase purchase) {
        Log.d("purchase_inventory", "Purchase finished: " + iabResult + ", purchase: " +
                purchase);

        // With no billing helper the result is ignored, and the wait screen is left as it is.
        if (activity.billingHelper == null) return;

        if (iabResult.isFailure()) {
            activity.complain("Error purchasing: " + iabResult);
            activity.showWaitScreen(false);
            return;
        }
        // Both failure paths hide the wait screen. A verified purchase of any product other than
        // "inv_yearly" leaves the wait screen showing.
        if (!activity.runBillingAction(purchase)) {
            activity.complain("Error purchasing. Authenticity verification failed.");
            activity.showWaitScreen(false);
        } else {
            Log.d("purchase_inventory", "Purchase successful.");
            if (purchase.getSku().equals("inv_yearly")) {
                Log.d("purchase_inventory", "Infinite gas subscription purchased.");
                activity.saveToken(purchase.getToken());
                activity.alert(activity.getString(R.string.done));
                InAppBillingActivity.getBuyButton(activity).setEnabled(false);
                activity.showWaitScreen(false);
            }
        }
    }
}
