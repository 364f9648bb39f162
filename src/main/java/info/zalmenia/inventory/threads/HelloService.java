/*
 * Keeps one PhoneStatListener registered for connectivity-change broadcasts for as long as the
 * service lives. START_STICKY asks the system to restart the service after it is killed. onDestroy
 * unregisters the listener, and binding is not supported because onBind returns null.
 */
package info.zalmenia.inventory.threads;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.IBinder;

import info.zalmenia.inventory.online.PhoneStatListener;

/**
 * Background service started by the home screen: while it runs, network changes trigger
 * PhoneStatListener (black-list and password-list checks, pending Drive upload).
 */
public class HelloService extends Service {
    public PhoneStatListener listener;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The null check keeps a repeated startService from registering a second listener.
        if (listener == null) {
            listener = new PhoneStatListener();
            registerReceiver(listener, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (listener != null) {
            unregisterReceiver(listener);
            // Cleared so the state matches the unregistered receiver.
            listener = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
