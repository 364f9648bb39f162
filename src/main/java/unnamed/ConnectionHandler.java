/*
 * Dispatches messages posted to a client's looper. It drops stale messages, turns
 * connection-failure and suspension messages into ConnectionResult callbacks on the client, and
 * runs or unregisters the zzi callback carried in message.obj. Each message's arg1 is compared
 * with the counter in client.zzfyx, so messages from an earlier connection attempt are discarded.
 * arg2 carries either a status code or a suspension cause, depending on message.what.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zzd;
import com.google.android.gms.common.internal.zzi;

public final class ConnectionHandler extends Handler {
    public zzd client;

    public ConnectionHandler(zzd client, Looper looper) {
        super(looper);
        this.client = client;
    }

    /**
     * Casts message.obj to zzi, so this only works for message kinds that carry one;
     * isCallbackMessage lists those kinds.
     */
    public static void releaseCallback(Message message) {
        zzi callback = (zzi) message.obj;
        callback.unregister();
    }

    /**
     * Kinds 1, 2 and 7 are treated as carrying a zzi callback in obj; every other kind returns
     * false.
     */
    public static boolean isCallbackMessage(Message message) {
        switch (message.what) {
            case 1:
            case 2:
            case 7:
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void handleMessage(Message message) {
        // An arg1 that differs from the client's counter marks the message as stale.
        // Callback-carrying kinds are unregistered, and any other stale kind is dropped without
        // action.
        if (client.zzfyx.get() != message.arg1) {
            if (isCallbackMessage(message)) {
                releaseCallback(message);
            }
        } else if ((message.what == 1 || message.what == 7 || message.what == 4 || message.what == 5) && !client.isConnecting()) {
            // Reached for kinds 1, 7, 4 or 5 once the client is no longer connecting; the message
            // is released instead of handled.
            releaseCallback(message);
        } else {
            PendingIntent pendingIntent;
            ConnectionResult connectionResult;
            if (message.what == 4) {
                // Kind 4 stores arg2 as the status code of a new ConnectionResult. When zzb holds
                // and zzc does not, zza is called with 3 and no failure is reported.
                zzd.zza(client, new ConnectionResult(message.arg2));
                if (zzd.zzb(client) && !zzd.zzc(client)) {
                    zzd.zza(client, 3, null);
                } else {
                    // If no result was stored, status code 8 is used instead, so zzfym and
                    // onConnectionFailed always receive a non-null result.
                    connectionResult = zzd.zzd(client) != null ? zzd.zzd(client) : new ConnectionResult(8);
                    client.zzfym.zzf(connectionResult);
                    client.onConnectionFailed(connectionResult);
                }
            } else if (message.what == 5) {
                // Kind 5 reports the stored result, or code 8 if none was stored, in the same way
                // as the kind 4 failure branch.
                connectionResult = zzd.zzd(client) != null ? zzd.zzd(client) : new ConnectionResult(8);
                client.zzfym.zzf(connectionResult);
                client.onConnectionFailed(connectionResult);
            } else if (message.what == 3) {
                // Kind 3 uses obj as the resolution only when it is a PendingIntent; anything else
                // yields a result without a resolution.
                Object obj = message.obj;
                if (obj instanceof PendingIntent) {
                    pendingIntent = (PendingIntent) obj;
                } else {
                    pendingIntent = null;
                }
                connectionResult = new ConnectionResult(message.arg2, pendingIntent);
                client.zzfym.zzf(connectionResult);
                client.onConnectionFailed(connectionResult);
            } else if (message.what == 6) {
                // Kind 6 moves to state 5, notifies zze's listener if one is set and then the
                // client with cause arg2, and finally calls zza with 5 and 1.
                zzd.zza(client, 5, null);
                if (zzd.zze(client) != null) {
                    zzd.zze(client).onConnectionSuspended(message.arg2);
                }
                client.onConnectionSuspended(message.arg2);
                zzd.zza(client, 5, 1, null);
            } else if (message.what == 2 && !client.isConnected()) {
                // A kind 2 message whose client is no longer connected is unregistered without
                // being run.
                releaseCallback(message);
            } else if (isCallbackMessage(message)) {
                ((zzi) message.obj).zzaks();
            } else {
                // Unknown kinds are logged together with a new Exception so that a stack trace is
                // recorded.
                Log.wtf("GmsClient", "Don't know how to handle message: " + message.what, new Exception());
            }
        }
    }
}
