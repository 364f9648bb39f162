/*
 * Broadcast receiver that dispatches MainActivity's registration intents by action:
 * registrationComplete calls subscribeInvAppFor on the activity, and sentTokenToServer is only
 * logged.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import info.zalmenia.inventory.fcm.MainActivity;

public class MainRegistrationReceiver extends BroadcastReceiver {
  public final MainActivity activity;

  public MainRegistrationReceiver(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onReceive(Context context, Intent intent) {

    // checking for type intent filter
    Log.e(MainActivity.getTag(activity), "Start Receiving...." + intent.getAction());
    // Incoming intents must carry an action; a null action makes this comparison throw
    // NullPointerException.
    if (intent.getAction().equals("registrationComplete")) {
      // gcm successfully registered

      MainActivity.subscribeInvAppFor(activity);

    } else if (intent.getAction().equals("sentTokenToServer")) {

      Log.e(MainActivity.getTag(activity), "GCM registration id is sent to our server");

    } else {
      intent.getAction().equals("pushNotification");
    }
  }
}
