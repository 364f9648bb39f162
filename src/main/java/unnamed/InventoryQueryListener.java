/*
 * Handles the result of a billing inventory query for InAppBillingActivity. It stops if
 * billingHelper is null or the query failed. Otherwise it sets infiniteGas from the "inv_yearly"
 * item, saves that item's token, then calls onDriveComplete and hides the wait screen.
 */
package unnamed;

import android.util.Log;

import info.zalmenia.inventory.activity.InAppBillingActivity;

import java.util.Date;

public class InventoryQueryListener implements IabHelper.InventoryListener {
  public final InAppBillingActivity activity;

  public InventoryQueryListener(InAppBillingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onInventoryQueried(BillingResult result, ItemIndex inventory) {
    Log.d("purchase_inventory", "Query inventory finished.");

    // Have we been disposed of in the meantime? If so, quit.
    if (this.activity.billingHelper == null)
      return;

    // On failure only complain runs, so infiniteGas, the saved token and the wait screen keep
    // their previous state.
    if (result.isFailure()) {
      this.activity.complain("Failed to query inventory: " + result);
      return;
    }

    Log.d("purchase_inventory", "Query inventory was successful.");

    // Do we have the infinite gas plan?
    BillingAction premiumPurchase = inventory.getItem("inv_yearly");
    // True only when the item exists and runBillingAction accepts it; a missing item gives false
    // without calling runBillingAction.
    this.activity.infiniteGas = premiumPurchase != null && this.activity.runBillingAction(premiumPurchase);

    if (premiumPurchase != null && premiumPurchase.getPurchaseTime() != 0)
      Log.d("purchase_inventory", new Date(premiumPurchase.getPurchaseTime()).toString() + ":"
          + premiumPurchase.getOrderId() + ":" + premiumPurchase.getPurchaseState());

    Log.d(
        "purchase_inventory",
        "User " + (this.activity.infiniteGas ? "HAS" : "DOES NOT HAVE") + " infinite gas subscription.");
    // premiumPurchase cannot be null when infiniteGas is true, so getToken is reached only with a
    // purchase; otherwise an empty token is saved.
    this.activity.saveToken(!this.activity.infiniteGas ? "" : premiumPurchase.getToken());
    this.activity.onDriveComplete();
    this.activity.showWaitScreen(false);

    Log.d("purchase_inventory", "Initial inventory query finished; enabling main UI.");
  }
}
