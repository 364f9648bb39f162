package unnamed;

import info.zalmenia.inventory.activity.InAppBillingActivity;

/**
 * Consumes the yearly purchase once the billing result is not a failure.
 */
public class BillingPurchaseListener implements IabHelper.InventoryListener
{
    /**
     * The {@link InAppBillingActivity}, which is referred to be the owner.
     */
    public final InAppBillingActivity activity;

    /**
     * Constructor of this class.
     *
     * @param activity The {@link InAppBillingActivity}
     */
    public BillingPurchaseListener(final InAppBillingActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Consumes the "inv_yearly" item unless the result is a failure.
     *
     * @param result    The {@link BillingResult}
     * @param inventory The {@link ItemIndex}
     */
    @Override
    public void onInventoryQueried(final BillingResult result, final ItemIndex inventory)
    {
        // A failed query skips consumption. Otherwise the result goes to
        // activity.consumeFinishedListener.
        if (!result.isFailure()) {
            // Consuming "inv_yearly" clears ownership in Play billing, so it can be bought again.
            activity.billingHelper.consumePurchase(inventory.getItem("inv_yearly"), activity.consumeFinishedListener);
        }
    }
}
