/*
 * Returns -1 (BackOff.STOP) on every call, so callers that honor BackOff stop retrying; reset has
 * no state to clear.
 */
package unnamed;

import com.google.api.client.util.BackOff;

public final class StopBackOff implements BackOff {
    @Override
    public long nextBackOffMillis() {
        return -1;
    }

    @Override
    public void reset() {
    }
}
