/*
 * Holds a Google Play services ConnectionResult and an int error code in final fields set once at
 * construction, with the result first passed through zzbq.checkNotNull.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zzbq;

public final class ConnectionResultHolder {

    public final ConnectionResult result;
    public final int errorCode;

    public ConnectionResultHolder(ConnectionResult result, int errorCode) {
        zzbq.checkNotNull(result);
        this.result = result;
        this.errorCode = errorCode;
    }

    public final int getErrorCode() {
        return errorCode;
    }

    public final ConnectionResult getResult() {
        return result;
    }
}
