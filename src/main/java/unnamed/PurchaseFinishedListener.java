/*
 * Handles the end of an in-app purchase. The checks run in order and the first one that fails
 * stops the flow: a null billing helper, a failed result, or a failed verification. Only the
 * "inv_yearly" product is then acted on: its token is stored, a done message is shown, and the
 * purchase is registered.
 */
package unnamed;

import android.util.Log;

import info.zalmenia.inventory.R;

public class PurchaseFinishedListener implements IabHelper.PurchaseCallback {
    public final DatabaseHelper activity;

    public PurchaseFinishedListener(DatabaseHelper activity) {
        this.activity = activity;
    }

    @Override
    public void onPurchaseFinished(BillingResult result, BillingAction info) {
        Log.d(activity.tag, "Purchase finished: " + result + ", purchase: " + info);

        // Returns without any message when the activity has no billing helper.
        if (activity.billingHelper == null) return;

        if (result.isFailure()) {
            activity.showError("Error purchasing: " + result);
            return;
        }
        if (!activity.verifyPurchase(info)) {
            activity.showError("Error purchasing. Authenticity verification failed.");
            return;
        }
        Log.d(activity.tag, "Purchase successful.");

        // Any other product passes every check and is logged as successful, but nothing else
        // happens for it.
        if (info.getSku().equals("inv_yearly")) {
            Log.d(activity.tag, "Infinite gas subscription purchased.");
            activity.storeToken(info.getToken());
            activity.showMessage(activity.context.getString(R.string.done));
            // The registration reads the token and payload back from preferences, with "" and "0"
            // as defaults when they are missing.
            activity.registerPurchase(activity.context, activity.getPreference("token",""), activity.getPreference("payload", "0"), false);
        }
    }
}
