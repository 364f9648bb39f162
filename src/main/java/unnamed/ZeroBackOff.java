/*
 * A back-off policy with no delay: each wait is 0 ms, and reset has no state to clear.
 */
package unnamed;

import com.google.api.client.util.BackOff;

public final class ZeroBackOff implements BackOff {
    @Override
    public final long nextBackOffMillis() {
        return 0;
    }

    @Override
    public final void reset() {
    }
}
