/*
 * Runs an in-app billing screen. onCreate restores the tank level from preferences, builds the
 * database helper and an IabHelper, and hands setup results to an InAppBillingSetupListener. The
 * button handlers launch purchase flows that all report to purchaseListener with request code
 * 10001, and onActivityResult passes results back to the helper so those flows can finish. The
 * listener objects are built with this activity, so its public fields and methods are reachable
 * from them. The helper is disposed and nulled in onDestroy.
 */
package info.zalmenia.inventory.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import info.zalmenia.inventory.R;

import unnamed.IabHelper;
import unnamed.InAppBillingSetupListener;
import unnamed.InventoryQueryListener;
import unnamed.Purchase;
import unnamed.PurchaseListener;
import unnamed.BillingAction;
import unnamed.BillingPurchaseListener;
import unnamed.ConsumeFinishedListener;
import unnamed.DatabaseHelper;

public class InAppBillingActivity extends Activity {

    // Does the user have an active subscription to the infinite gas plan?
    public boolean infiniteGas = false;

    /**
     * Units of gas: loadTank defaults it to 2, onBuyGasButtonClicked refuses to buy at 4 or more,
     * and each drive lowers it by one unless infiniteGas is set.
     */
    public int tankLevel;

    public IabHelper billingHelper;

    public Button clickButton;
    public Button buyButton;

    public boolean purchasing = false;

    public DatabaseHelper dataStore;
    public SQLiteDatabase database;

    /**
     * These accessors return null until onStart has looked the buttons up.
     */
    public static Button getClickButton(InAppBillingActivity activity) {
        return activity.clickButton;
    }

    public static Button getBuyButton(InAppBillingActivity activity) {
        return activity.buyButton;
    }

    /**
     * Field initialisers run before onCreate, so this listener and the ones below get an activity
     * whose views, dataStore and billingHelper are not yet set.
     */
    public IabHelper.InventoryListener inventoryListener = new InventoryQueryListener(this);
    /**
     * Logs at error level and also shows the text in a dialog, so it has to run on the UI thread
     * while the activity is alive.
     */
    public void complain(String message) {
        Log.e("purchase_inventory", "**** TrivialDrive Error: " + message);
        alert("Error: " + message);
    }

    public void alert(String message) {
        AlertDialog.Builder bld = new AlertDialog.Builder(this);
        bld.setMessage(message);
        // A null listener on the neutral button just dismisses the dialog.
        bld.setNeutralButton("OK", null);
        Log.d("purchase_inventory", "Showing alert dialog: " + message);
        bld.create().show();
    }

    /**
     * Writes under the same private-preferences key that loadTank reads; commit is synchronous, so
     * the value is stored when this returns.
     */
    void saveTank() {
        SharedPreferences.Editor spe = getPreferences(MODE_PRIVATE).edit();
        spe.putInt("tank", tankLevel);
        spe.commit();
        Log.d("purchase_inventory", "Saved data: tank = " + String.valueOf(tankLevel));
    }

    /**
     * Depends on dataStore, which exists only after onCreate.
     */
    public void saveToken(String token){
        dataStore.saveSetting("token", token);
    }

    void loadTank() {
        SharedPreferences sp = getPreferences(MODE_PRIVATE);
        // The first run, with nothing saved yet, gives a tank level of 2.
        tankLevel = sp.getInt("tank", 2);
        Log.d("purchase_inventory", "Loaded data: tank = " + String.valueOf(tankLevel));
    }

    public boolean runBillingAction(BillingAction purchase) {
        purchase.getDeveloperPayload();
        return true;
    }

    /**
     * Every purchase flow launched in this class reports to this one listener.
     */
    public IabHelper.OnPurchaseFinishedListener purchaseListener =
            new PurchaseListener(this);

    public IabHelper.InventoryListener purchaseInventoryListener =
            new BillingPurchaseListener(this);

    public IabHelper.OnConsumeFinishedListener consumeFinishedListener =
            new ConsumeFinishedListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_in_app_billing);

        loadTank();
        dataStore = new DatabaseHelper(database, this);

        // Start-up aborts with a RuntimeException for package names beginning with com.example,
        // before any billing helper is created.
        if (getPackageName().startsWith("com.example")) {
            throw new RuntimeException("Please change the sample's package name! See README.");
        }

        Log.d("purchase_inventory", "Creating IAB helper.");
        billingHelper = new IabHelper(this, "YOUR_BASE64_ENCODED_PUBLIC_KEY");
        billingHelper.enableDebugLogging(true);

        Log.d("purchase_inventory", "Starting setup.");
        // Setup results arrive in InAppBillingSetupListener; the purchase buttons use
        // billingHelper on the assumption that setup has completed.
        billingHelper.startSetup(new InAppBillingSetupListener(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        buyButton = (Button) findViewById(R.id.buyButton);
        clickButton = (Button) findViewById(R.id.clickButton);
        // The click button starts out disabled; buttonClicked later disables it and enables the
        // buy button.
        clickButton.setEnabled(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("purchase_inventory", "onActivityResult(" + requestCode + "," + resultCode + "," + data);
        // Once onDestroy has nulled the helper, results return here without reaching the
        // superclass.
        if (billingHelper == null) return;

        // Let the billing helper handle the result first
        if (!billingHelper.handleActivityResult(requestCode, resultCode, data)) {
            // Only results that the helper does not recognise fall through to the default
            // handling.
            super.onActivityResult(requestCode, resultCode, data);
        }
        else {
            Log.d("purchase_inventory", "onActivityResult handled by IABUtil.");
        }
    }

    // We're being destroyed. It's important to dispose of the helper here!
    @Override
    public void onDestroy() {
        super.onDestroy();

        Log.d("purchase_inventory", "Destroying helper.");
        if (billingHelper != null) {
            billingHelper.dispose();
            // Nulling the helper after dispose is what makes the null check in onActivityResult
            // work.
            billingHelper = null;
        }

    }

    public void onDriveComplete() {

    }

    public void onBuyGasButtonClicked(View arg0) {
        Log.d("purchase_inventory", "Buy gas button clicked.");

        if (infiniteGas) {
            complain("No need! You're subscribed to infinite gas. Isn't that awesome?");
            return;
        }

        // Example: at tankLevel 4 the purchase is refused, and at 3 a purchase flow is launched.
        if (tankLevel >= 4) {
            complain("Your tank is full. Drive around a bit!");
            return;
        }

        showWaitScreen(true);
        Log.d("purchase_inventory", "Launching purchase flow for gas.");
        // An empty developer payload is sent, and 10001 comes back as requestCode in
        // onActivityResult.
        billingHelper.launchPurchaseFlow(this, "gas", 10001, purchaseListener, "");
    }

    public void onUpgradeAppButtonClicked(View arg0) {
        Log.d("purchase_inventory", "Upgrade button clicked; launching purchase flow for upgrade.");
        showWaitScreen(true);
        billingHelper.launchPurchaseFlow(this, "premium", 10001, purchaseListener, "");
    }

    public void onInfiniteGasButtonClicked(View arg0) {
        if (!billingHelper.subscriptionsSupported()) {
            complain("Subscriptions not supported on your device yet. Sorry!");
            return;
        }
        showWaitScreen(true);
        Log.d("purchase_inventory", "Launching purchase flow for infinite gas subscription.");
        billingHelper.launchPurchaseFlowForType(this, "infinite_gas",
                "subs", 10001, purchaseListener, "");
    }

    // Drive button clicked. Burn gas!
    public void onDriveButtonClicked(View arg0) {
        Log.d("purchase_inventory", "Drive button clicked.");
        // Example: at tankLevel 1 without infiniteGas, a drive leaves 0 and the next click shows
        // the out-of-gas alert. With infiniteGas the level never changes but is still saved.
        if (!infiniteGas && tankLevel <= 0)
            alert("Oh, no! You are out of gas! Try buying some!");
        else {
            if (!infiniteGas) --tankLevel;
            saveTank();
            alert("Vroooom, you drove a few miles.");
            onDriveComplete();
            Log.d("purchase_inventory", "Vrooom. Tank is now " + tankLevel);
        }
    }

    // Enables or disables the "please wait" screen.
    public void showWaitScreen(boolean show) {
        // The two screens are switched in opposite directions, so exactly one of them is visible.
        findViewById(R.id.screen_main).setVisibility(show ? View.GONE : View.VISIBLE);
        findViewById(R.id.screen_wait).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void buttonClicked(View view)
    {
        clickButton.setEnabled(false);
        buyButton.setEnabled(true);
    }

    public void buyClick(View view)
    {
        // This follows the same path as onInfiniteGasButtonClicked, but for the inv_yearly
        // subscription.
        if (!billingHelper.subscriptionsSupported()) {
            complain("Subscriptions not supported on your device yet. Sorry!");
            return;
        }
        showWaitScreen(true);
        Log.d("purchase_inventory", "Launching purchase flow for infinite gas subscription.");
        billingHelper.launchPurchaseFlowForType(this, "inv_yearly",
                "subs", 10001, purchaseListener, "");
    }
}
