/*
 * Maps the device's active network to a small integer: 1 for wifi, 2 for mobile, 0 when no network
 * is active or it is of another type.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkTypes {

    public static int TYPE_WIFI = 1;
    public static int TYPE_MOBILE = 2;
    public static int TYPE_NONE = 0;

    static public int getNetworkType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null result means no active network, which maps to TYPE_NONE.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {
            return TYPE_NONE;
        }
        if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return TYPE_WIFI;
        }

        if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            return TYPE_MOBILE;
        }
        return TYPE_NONE;
    }

    /**
     * Returns fixed 1, 2 or 0 rather than the constants. The TYPE_ fields are not final, so this
     * agrees with getNetworkType only while they keep their initial values.
     */
    static public int getNetworkIndex(Context context) {
        int index = 0;
        int networkState = getNetworkType(context);
        if (networkState == TYPE_WIFI) {
            index = 1;
        } else if (networkState == TYPE_MOBILE) {
            index = 2;
        } else if (networkState == TYPE_NONE) {
        }
        return index;
    }

}
