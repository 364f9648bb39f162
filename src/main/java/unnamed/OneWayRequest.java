/*
 * Request whose isOneWay is true and whose response only needs an "ack" flag to complete.
 */
package unnamed;

import android.os.Bundle;

import com.google.firebase.iid.zzs;

public final class OneWayRequest extends TaskRequest<Void> {
    public OneWayRequest(int packetId, int packetType, Bundle data) {
        super(packetId, 2, data);
    }
    @Override
    public final boolean isOneWay() {
        return true;
    }
    @Override
    public final void handleResponse(Bundle data) {
        // A missing "ack" key counts as false, and the request then fails with a zzs error;
        // otherwise it finishes with a null result.
        if (data.getBoolean("ack", false)) {
            finish((Void) null);
        } else {
            fail(new zzs(4, "Invalid response to one way request"));
        }
    }
}
